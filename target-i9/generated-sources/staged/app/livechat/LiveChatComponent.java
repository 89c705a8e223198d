package app.livechat;

public interface LiveChatComponent {
  /**
   * Takes no target; LiveChatContextListener calls it at most once per activity.
   */
  void inject();
}
