/*
 * Stand-in for Firebase's Kotlin entry point (com.google.firebase:firebase-common-ktx), which the registry
 * does not serve with its dependencies. Extensions such as Firebase.performance hang on this object.
 */
package com.google.firebase.ktx

object Firebase
