/*
 * Declares handlePacket, a callback that takes one received Message.
 */
package unnamed;

interface MessageListener {
	void handlePacket(Message packet);
}
