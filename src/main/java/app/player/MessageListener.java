package app.player;

/**
 * 消息监听器
 * 
 */
public interface MessageListener {
	/**
	 * 返回的消息
	 * @param message
	 * 		消息
	 */
	void onMessage(String message);
}
