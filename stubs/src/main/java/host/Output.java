// The host: what the game shows, printed as it happens and kept for the caller of Host.run.
package host;

public final class Output {
	private static final StringBuilder captured = new StringBuilder();

	private Output() {
	}

	public static synchronized void print(String line) {
		System.out.println(line);
		captured.append(line).append('\n');
	}

	static synchronized String take() {
		String text = captured.toString();
		captured.setLength(0);
		return text;
	}
}
