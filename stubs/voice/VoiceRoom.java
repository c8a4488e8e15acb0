/*
 * Stand-in for the voice-chat service: keeps one room's state on the device and reports each
 * change as text to one listener; setting mic or speaker outside a room reports an error text.
 */
package voice;

public class VoiceRoom {
	public interface Listener {
		void onReport(String text);
	}

	private final Listener listener;
	private String room;
	private String member;

	public VoiceRoom(Listener listener) {
		this.listener = listener;
	}

	public void enterRoom(String room, String member, String extra) {
		this.room = room;
		this.member = member;
		listener.onReport("enter room " + room + " member " + member + " " + extra);
	}

	public void exitRoom() {
		listener.onReport("exit room " + room + " member " + member);
		room = member = null;
	}

	public void enableMic(boolean on) {
		set("mic", on);
	}

	public void enableSpeaker(boolean on) {
		set("speaker", on);
	}

	private void set(String device, boolean on) {
		listener.onReport(room == null ? "error " + device + ": not in a room" : device + " " + (on ? "on" : "off") + " room " + room);
	}
}
