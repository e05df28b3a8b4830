/*
 * Routes right-clicks on blocks to a device procedure when the entity's item has the
 * cctvcraft:tools/remote_floppy_disk tag. The clicked block's tags pick the procedure: cameras/on,
 * monitors/on, sound_block or alarm_system. A matched device first cancels the event when it can
 * be cancelled, then receives the world, coordinates and entity. Any other block gets a chat
 * message instead, and the event is left uncancelled.
 */
package net.rensavo.cctvcraft.procedures;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class RemoteFloppyDiskRightClickedOnBlockProcedure {
	@SubscribeEvent
	public static void onRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
		// Returns early when the event's hand differs from what the entity's m_7655_ reports, so
		// only that hand's click is handled.
		if (event.getHand() != event.getEntity().m_7655_())
			return;
		// The event is passed through so the device branches can cancel it. The block state is
		// read from the level at the clicked position.
		execute(event, event.getLevel(), event.getPos().m_123341_(), event.getPos().m_123342_(), event.getPos().m_123343_(), event.getLevel().m_8055_(event.getPos()), event.getFace(), event.getEntity());
	}

	/**
	 * Entry point for callers that have no event: the null event turns every cancellation step
	 * below into a no-op.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z, BlockState blockstate, Direction direction, Entity entity) {
		execute(null, world, x, y, z, blockstate, direction, entity);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z, BlockState blockstate, Direction direction, Entity entity) {
		if (direction == null || entity == null)
			return;
		double itemToDrop = 0;
		boolean removeMainHand = false;
		boolean setTotalCamera = false;
		// Non-living entities are tested against ItemStack.f_41583_. Without the tag the method
		// ends with no message and no cancellation.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_204117_(ItemTags.create(new ResourceLocation("cctvcraft:tools/remote_floppy_disk")))) {
			// Tags are tested in order, so a block in both cameras/on and monitors/on is handled
			// as a camera.
			if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/on")))) {
				{
					if (event != null && event.isCancelable()) {
						event.setCanceled(true);
					}
				}
				RemoteFloppyDiskRightClickedOnCameraProcedure.execute(world, x, y, z, entity);
			} else {
				if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
					{
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						}
					}
					// When m_6144_ is true the sneaking variant runs and also gets the clicked
					// face; otherwise the plain monitor procedure runs.
					if (entity.m_6144_()) {
						RemoteFloppyDiskRightClickedOnMonitorSneakingProcedure.execute(world, x, y, z, direction, entity);
					} else {
						RemoteFloppyDiskRightClickedOnMonitorProcedure.execute(world, x, y, z, entity);
					}
				} else if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block")))) {
					{
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						}
					}
					RemoteFloppyDiskRightClickedOnSoundBlockProcedure.execute(world, x, y, z, entity);
				} else if (blockstate.m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:alarm_system")))) {
					{
						if (event != null && event.isCancelable()) {
							event.setCanceled(true);
						}
					}
					RemoteFloppyDiskRightClickedOnAlarmSystemProcedure.execute(world, x, y, z, direction, entity);
				} else {
					// Only players on the side where m_5776_ is false get this message.
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79CCTV Craft\u00A77]: \u00A7fMust be right-clicked on a supported device!"), true);
				}
			}
		}
	}
}
