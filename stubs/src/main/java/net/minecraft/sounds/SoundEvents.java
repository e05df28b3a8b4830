// Stand-in for the game: the vanilla sounds the mod plays by id, registered under minecraft: when the host loads.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	static {
		for (String id : new String[] {"entity.item.break", "entity.arrow.shoot", "block.stone_button.click_on", "block.stone_button.click_off", "block.iron_door.open", "block.iron_door.close"}) {
			ResourceLocation location = new ResourceLocation("minecraft", id);
			ForgeRegistries.SOUND_EVENTS.register(location, new SoundEvent(location));
		}
	}
}
