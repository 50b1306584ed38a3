/*
 * One shared holder; NetworkSession reads its handler field for every frame it receives.
 */
package unnamed;

/**
 * Holds the handler that every received message goes to.
 */
final class MessageRouter {
	private static final MessageRouter instance = new MessageRouter();
	MessageHandler handler;

	static MessageRouter getInstance() {
		return instance;
	}
}
