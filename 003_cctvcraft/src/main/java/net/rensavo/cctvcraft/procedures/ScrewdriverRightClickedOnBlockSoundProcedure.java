/*
 * Plays the item-break sound at an entity's position when its main-hand item's damage value is
 * exactly 249.
 */
package net.rensavo.cctvcraft.procedures;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class ScrewdriverRightClickedOnBlockSoundProcedure {

	/**
	 * A null entity returns at once.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		double px = 0;
		double py = 0;
		double pz = 0;
		// The position is read once, before the damage check, and used for the sound's location.
		px = entity.getX();
		py = entity.getY();
		pz = entity.getZ();
		// plays the break sound when the held item reaches damage 249
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.getMainHandItem() : ItemStack.EMPTY).getDamageValue() == 249 && !world.isClientSide()) {
			if (world instanceof Level _level) {
				if (!_level.isClientSide()) {
					// With a null player, the sound goes to every nearby player, including the
					// holder; BlockPos.containing floors the coordinates, and pitch 0.9 is a
					// little lower than normal.
					_level.playSound(null, BlockPos.containing(px, py, pz), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.PLAYERS, 1, 0.9f);
				} else {
					_level.playLocalSound(px, py, pz, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.item.break")), SoundSource.PLAYERS, 1, 0.9f, false);
				}
			}
		}
	}
}
