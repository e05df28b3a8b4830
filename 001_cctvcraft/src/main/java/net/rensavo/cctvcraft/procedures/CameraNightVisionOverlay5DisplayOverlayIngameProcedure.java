/*
 * Returns true only when the entity is viewing a camera, its overlay mode is exactly Night Vision,
 * and its overlay distance equals 6.0, the highest distance any night-vision procedure accepts. A
 * missing or null entity gives false.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.CctvcraftModVariables;

@CctvcraftModElements.ModElement.Tag
public class CameraNightVisionOverlay5DisplayOverlayIngameProcedure extends CctvcraftModElements.ModElement {
	public CameraNightVisionOverlay5DisplayOverlayIngameProcedure(CctvcraftModElements instance) {
		super(instance, 43);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println(
						"Failed to load dependency entity for procedure CameraNightVisionOverlay5DisplayOverlayIngame!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// This is the first gate: if the entity is not viewing a camera, the mode and distance are
		// never read.
		if (!(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftPlayerViewingCamera))
			return false;
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftCameraOverlayMode
				.equals("Night Vision"))
				? false
				: true)
			return false;
		// The match is exact, so only 6.0 passes, and values such as 7.0 match no night-vision
		// check.
		return (entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables()).cctvcraftCameraOverlayDistance == 6.0);
	}
}
