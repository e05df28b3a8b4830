// Stand-in for the game: what the client draws, kept as text lines instead of pixels. Screens, overlays,
// fonts and blits all write here; the host starts a record, lets the game draw, and prints the lines.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.resources.ResourceLocation;

public final class DrawRecord {
	private static final List<String> lines = new ArrayList<>();

	private DrawRecord() {
	}

	/** Starts a fresh record (drops anything drawn before). */
	public static synchronized void start() {
		lines.clear();
	}

	/** The lines drawn since start, in drawing order; the record is emptied. */
	public static synchronized List<String> take() {
		List<String> taken = new ArrayList<>(lines);
		lines.clear();
		return taken;
	}

	/** `text "..." X Y #RRGGBB`; an empty text shows nothing and is left out. */
	static synchronized void text(PoseStack pose, String text, double x, double y, int colour) {
		if (text == null || text.isEmpty())
			return;
		lines.add("text \"" + text + "\" " + number(pose.screenX(x)) + " " + number(pose.screenY(y)) + String.format(" #%06X", colour & 0xFFFFFF));
	}

	/** `image NS:PATH X Y W H`, with ` missing` when the mod's resources lack the texture. */
	static synchronized void image(PoseStack pose, ResourceLocation texture, double x, double y, int width, int height) {
		String name = texture == null ? "(no texture)" : texture.toString();
		lines.add("image " + name + " " + number(pose.screenX(x)) + " " + number(pose.screenY(y)) + " " + width + " " + height + (exists(texture) ? "" : " missing"));
	}

	/** Whether the resource assets/NS/PATH is on the class path. */
	public static boolean exists(ResourceLocation location) {
		if (location == null)
			return false;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader == null)
			loader = DrawRecord.class.getClassLoader();
		return loader.getResource("assets/" + location.m_135827_() + "/" + location.m_135815_()) != null;
	}

	static String number(double value) {
		return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
	}

	static int width(String text) {
		return text == null ? 0 : text.length() * 6;
	}
}
