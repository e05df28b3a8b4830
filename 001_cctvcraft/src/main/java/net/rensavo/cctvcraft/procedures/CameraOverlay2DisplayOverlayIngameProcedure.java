/*
 * Decides whether one camera overlay should show. It returns true only when the entity's
 * player-variables capability has the camera-viewing flag set, the overlay mode "Normal" and an
 * overlay distance of exactly 3.0.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.entity.Entity;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.CctvcraftModVariables;

@CctvcraftModElements.ModElement.Tag
public class CameraOverlay2DisplayOverlayIngameProcedure extends CctvcraftModElements.ModElement {
	public CameraOverlay2DisplayOverlayIngameProcedure(CctvcraftModElements instance) {
		super(instance, 25);
	}

	public static boolean executeProcedure(Map<String, Object> dependencies) {
		// A missing key and a key mapped to null both return false, but only the missing key
		// prints an error.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure CameraOverlay2DisplayOverlayIngame!");
			return false;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Each read falls back to a fresh PlayerVariables when the capability is absent, so its
		// default field values decide the result.
		if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
				.cctvcraftPlayerViewingCamera) {
			if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
					.cctvcraftCameraOverlayMode.equals("Normal")) {
				if ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables()))
						.cctvcraftCameraOverlayDistance == 3.0) {
					return true;
				}
				return false;
			}
			return false;
		}
		return false;
	}
}
