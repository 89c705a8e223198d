package com.mobile.gamification

/**
 * Stages of one game round: before start, in progress, ended.
 */
sealed class GameState {
    object ReadyToStart : GameState()
    object Playing : GameState()
    object GameOver : GameState()
}
