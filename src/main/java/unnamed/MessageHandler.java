/*
 * A callback that receives each decoded Message; NetworkSession calls it from its reading thread.
 */
package unnamed;

interface MessageHandler {
	void handle(Message message);
}
