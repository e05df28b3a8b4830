// The host's start: loads the mod and runs the commands of the script file given, or of standard input.
package host;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws IOException {
		Host host = Host.get();
		Output.print("[host] mod " + Loader.modId + " loaded; Player is at 0.5 64 0.5");
		try (Reader in = args.length > 0 ? new FileReader(args[0]) : new InputStreamReader(System.in); BufferedReader lines = new BufferedReader(in)) {
			for (String line; (line = lines.readLine()) != null;)
				host.line(line);
		}
	}
}
