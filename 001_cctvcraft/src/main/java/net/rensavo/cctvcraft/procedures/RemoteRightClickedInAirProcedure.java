/*
 * Toggles a block whose position is stored on the held item under remoteX, remoteY and remoteZ,
 * choosing the action by which cctvcraft block tag the block at that position matches. Jammers
 * toggle without any access check, while monitors, cameras and sound blocks first read the block
 * entity's Members and Admins strings and act only when both are empty, the entity passes
 * m_20310_(2), or containsName finds the entity's name in either list. Monitors only have their
 * State string flipped; jammers, cameras and sound blocks are also replaced by their on or off
 * counterpart, with matching state properties and saved block entity data carried over. Most
 * outcomes end with a message to the entity when it is a Player. The position is rebuilt from the
 * same three coordinates at every step, so all reads and writes target one block.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.rensavo.cctvcraft.init.CctvcraftModBlocks;

/**
 * Holds the remote's in-air use logic; it has no state of its own, and every call works only from
 * its arguments and the world.
 */
public class RemoteRightClickedInAirProcedure {
	/**
	 * The tag checks run in order jammer, monitors, cameras, sound_block, and the first match
	 * wins, so a block carrying several of these tags is handled only by the earliest branch. A
	 * block matching none of them gets the "missing or does not support" message.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before anything is read, since the membership test and the
		// messages both need the entity.
		if (entity == null)
			return;
		// These locals are given placeholder values and all are reassigned before use on every
		// path that reads them.
		double x = 0;
		double y = 0;
		double z = 0;
		String myName = "";
		String feedback = "";
		String memberName = "";
		String adminName = "";
		// The three coordinates are read as doubles from the item's tag and turned into a BlockPos
		// at each use.
		x = itemstack.m_41784_().m_128459_("remoteX");
		y = itemstack.m_41784_().m_128459_("remoteY");
		z = itemstack.m_41784_().m_128459_("remoteZ");
		// feedback is the translated item name, used as the message prefix when the target is
		// unsupported or has no on/off state. myName is used instead once a supported block is
		// found.
		feedback = Component.m_237115_("item.cctvcraft.remote").getString();
		// Jammers are matched by the cctvcraft:jammer tag and, unlike the other groups, skip the
		// Members/Admins check entirely.
		if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:jammer")))) {
			myName = Component.m_237115_("block.cctvcraft.jammer").getString();
			// Each inline helper like this returns the string stored under the given key in the
			// block entity's persistent data, or "" when there is no block entity at the position.
			// The same helper is repeated for every lookup in this method.
			if (new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "State").equals("off")) {
				// The jammer's direction is chosen from its State string rather than from which
				// block is placed, so "off" leads to JAMMER_ON, "on" leads to JAMMER, and any
				// other value, including "" with no block entity, falls to the error message.
				// State is written to the existing block entity before the swap below, so it can
				// reach the replacement only through the tag saved before the old entity is
				// removed.
				if (!world.m_5776_()) {
					BlockPos _bp = BlockPos.m_274561_(x, y, z);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("State", "on");
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
				// In the turn-on branch the message goes out before the block is swapped; in the
				// turn-off branch it goes out after. Both texts are fixed, so the order does not
				// change what the player sees.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fJammer is now \u00A7aon"), true);
				{
					// Replaces the block with JAMMER_ON's default state, then copies over every
					// property of the old state whose counterpart exists on the new block.
					BlockPos pos = BlockPos.m_274561_(x, y, z);
					BlockEntity _ent = world.m_7702_(pos);
					BlockState _bs = ((Block) CctvcraftModBlocks.JAMMER_ON.get()).m_49966_();
					BlockState _bso = world.m_8055_(pos);
					// For each property of the old state, a property with the same m_61708_ value
					// is looked up on the new block. When it exists, the old value is copied
					// across; a value the new property rejects throws, is swallowed, and leaves
					// that property at the new block's default.
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					// The block entity's data is saved into _bnbt before the old entity is removed
					// and the new state placed, because afterwards the old entity is no longer at
					// the position. The fresh entity is fetched again and loaded from _bnbt, and a
					// failed load is ignored, leaving the new entity with whatever it started
					// with.
					if (_ent != null) {
						CompoundTag _bnbt = _ent.m_187480_();
						_ent.m_7651_();
						world.m_7731_(pos, _bs, 3);
						_ent = world.m_7702_(pos);
						if (_ent != null) {
							try {
								_ent.m_142466_(_bnbt);
							} catch (Exception ignored) {
							}
						}
					} else {
						// With no block entity there is no data to carry, so the new state is just
						// placed.
						world.m_7731_(pos, _bs, 3);
					}
				}
			} else if (new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "State").equals("on")) {
				// Same sequence as the turn-on branch: State is written first to the old entity,
				// then the block is replaced by plain JAMMER with properties and saved data
				// carried over.
				if (!world.m_5776_()) {
					BlockPos _bp = BlockPos.m_274561_(x, y, z);
					BlockEntity _blockEntity = world.m_7702_(_bp);
					BlockState _bs = world.m_8055_(_bp);
					if (_blockEntity != null)
						_blockEntity.getPersistentData().m_128359_("State", "off");
					if (world instanceof Level _level)
						_level.m_7260_(_bp, _bs, _bs, 3);
				}
				{
					BlockPos pos = BlockPos.m_274561_(x, y, z);
					BlockEntity _ent = world.m_7702_(pos);
					BlockState _bs = ((Block) CctvcraftModBlocks.JAMMER.get()).m_49966_();
					BlockState _bso = world.m_8055_(pos);
					for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
						Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
						if (_property != null && _bs.m_61143_(_property) != null)
							try {
								_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
							} catch (Exception e) {
							}
					}
					if (_ent != null) {
						CompoundTag _bnbt = _ent.m_187480_();
						_ent.m_7651_();
						world.m_7731_(pos, _bs, 3);
						_ent = world.m_7702_(pos);
						if (_ent != null) {
							try {
								_ent.m_142466_(_bnbt);
							} catch (Exception ignored) {
							}
						}
					} else {
						world.m_7731_(pos, _bs, 3);
					}
				}
				// Sent after the swap; see the note on the turn-on branch about message order.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fJammer is now \u00A7coff"), true);
			} else {
				// Reached when State is neither "off" nor "on", which includes a jammer whose
				// block entity is missing or has never had State set.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + feedback + "\u00A77]: \u00A7fThe block does not have a \u00A7aon \u00A7for \u00A7coff \u00A7fstate!"), true);
			}
		} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors")))) {
			myName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Name");
			memberName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Members");
			adminName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins");
			// Access passes when both lists are empty, when the entity passes m_20310_(2), or when
			// the entity's name appears as a whole word in Members or Admins. For example, with
			// Members "Steve,Alex" the entity named Alex passes, while with Members "Alexander" it
			// does not.
			if ((memberName.equals("") && adminName.equals("")) || entity.m_20310_(2) || containsName(memberName, entity.m_5446_().getString()) || containsName(adminName, entity.m_5446_().getString())) {
				// Only the State string changes here; the monitor block itself is not replaced. If
				// the block matches neither monitors/off nor monitors/on, nothing happens and no
				// message is sent.
				if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/off")))) {
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "on");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fMonitor is now \u00A7aon"), true);
				} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:monitors/on")))) {
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "off");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fMonitor is now \u00A7coff"), true);
				}
			} else {
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7cError \u00A7fYou are not a member of this block."), true);
			}
		} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras")))) {
			// myName, memberName and adminName are all read from the same block entity before the
			// access test, so a missing entity gives "" for each, and the empty-lists rule then
			// grants access.
			myName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Name");
			memberName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Members");
			adminName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins");
			// Identical access rule to the monitor branch; see the worked example there.
			if ((memberName.equals("") && adminName.equals("")) || entity.m_20310_(2) || containsName(memberName, entity.m_5446_().getString()) || containsName(adminName, entity.m_5446_().getString())) {
				// Each camera kind has an off tag and an on tag and swaps to the matching
				// counterpart block: ceiling camera, camera block, then small camera. A camera
				// matching none of the six tags falls through with no change and no message.
				if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/ceiling_camera/off")))) {
					{
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.CEILING_CAMERA_ON.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					// In the camera branches the block is swapped first, so State is written onto
					// the replacement's block entity after its saved data has been reloaded. The
					// written value therefore wins over any State that came across in that data.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "on");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fCeiling Camera is now \u00A7aon"), true);
				} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/ceiling_camera/on")))) {
					{
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.CEILING_CAMERA.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "off");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fCeling Camera is now \u00A7coff"), true);
				} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/camera_block/off")))) {
					{
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.CAMERA_BLOCK_ON.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "on");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fCamera Block is now \u00A7aon"), true);
				} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/camera_block/on")))) {
					{
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.CAMERA_BLOCK.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "off");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fCamera Block is now \u00A7coff"), true);
				} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/small_camera/off")))) {
					{
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.SMALL_CAMERA_ON.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "on");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fSnall Camera is now \u00A7aon"), true);
				} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:cameras/small_camera/on")))) {
					{
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.SMALL_CAMERA.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128359_("State", "off");
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7fSmall Camera is now \u00A7coff"), true);
				}
			} else {
				// Denial for cameras; the prefix is the camera's Name value.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7cError: \u00A7fYou are not a member of this block."), true);
			}
		} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block")))) {
			myName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "name");
			memberName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Members");
			adminName = new Object() {
				public String getValue(LevelAccessor world, BlockPos pos, String tag) {
					BlockEntity blockEntity = world.m_7702_(pos);
					if (blockEntity != null)
						return blockEntity.getPersistentData().m_128461_(tag);
					return "";
				}
			}.getValue(world, BlockPos.m_274561_(x, y, z), "Admins");
			// Same access rule as monitors and cameras.
			if ((memberName.equals("") && adminName.equals("")) || entity.m_20310_(2) || containsName(memberName, entity.m_5446_().getString()) || containsName(adminName, entity.m_5446_().getString())) {
				// Sound blocks track their on/off condition with a boolean isBlockOn rather than
				// the State string used by the other groups. The block is swapped to
				// SOUND_BLOCK_ON or SOUND_BLOCK_OFF before these values are written, so they land
				// on the replacement's block entity.
				if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block/off")))) {
					{
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.SOUND_BLOCK_ON.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					// isBlockOn and soundTimer are written in two separate guarded steps, each
					// followed by its own m_7260_ call with the same state passed as old and new.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128379_("isBlockOn", true);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					// Turning on also resets soundTimer to 0; the turn-off branch leaves
					// soundTimer as it was and only clears isBlockOn.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128347_("soundTimer", 0);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7Sound Block is now \u00A7aon"), true);
				} else if (world.m_8055_(BlockPos.m_274561_(x, y, z)).m_204336_(BlockTags.create(new ResourceLocation("cctvcraft:sound_block/on")))) {
					{
						// Mirrors the turn-on swap, targeting SOUND_BLOCK_OFF.
						BlockPos pos = BlockPos.m_274561_(x, y, z);
						BlockEntity _ent = world.m_7702_(pos);
						BlockState _bs = ((Block) CctvcraftModBlocks.SOUND_BLOCK_OFF.get()).m_49966_();
						BlockState _bso = world.m_8055_(pos);
						for (Map.Entry<Property<?>, Comparable<?>> entry : _bso.m_61148_().entrySet()) {
							Property _property = _bs.m_60734_().m_49965_().m_61081_(entry.getKey().m_61708_());
							if (_property != null && _bs.m_61143_(_property) != null)
								try {
									_bs = _bs.m_61124_(_property, (Comparable) entry.getValue());
								} catch (Exception e) {
								}
						}
						if (_ent != null) {
							CompoundTag _bnbt = _ent.m_187480_();
							_ent.m_7651_();
							world.m_7731_(pos, _bs, 3);
							_ent = world.m_7702_(pos);
							if (_ent != null) {
								try {
									_ent.m_142466_(_bnbt);
								} catch (Exception ignored) {
								}
							}
						} else {
							world.m_7731_(pos, _bs, 3);
						}
					}
					// Only isBlockOn is cleared here; soundTimer keeps whatever value it last had.
					if (!world.m_5776_()) {
						BlockPos _bp = BlockPos.m_274561_(x, y, z);
						BlockEntity _blockEntity = world.m_7702_(_bp);
						BlockState _bs = world.m_8055_(_bp);
						if (_blockEntity != null)
							_blockEntity.getPersistentData().m_128379_("isBlockOn", false);
						if (world instanceof Level _level)
							_level.m_7260_(_bp, _bs, _bs, 3);
					}
					if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
						_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7Sound Block is now \u00A7coff"), true);
				}
			} else {
				// Denial for sound blocks, prefixed with the block's lower-case "name" value.
				if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + myName + "\u00A77]: \u00A7cError: \u00A7fYou are not a member of this block."), true);
			}
		} else {
			// Reached when the block matches none of the four handled tags, including an empty
			// position or coordinates that were never set on the item.
			if (entity instanceof Player _player && !_player.m_9236_().m_5776_())
				_player.m_5661_(Component.m_237113_("\u00A77[\u00A79" + feedback + "\u00A77]: \u00A7fThe block is missing or does not support this action."), true);
		}
	}

	/**
	 * Reports whether name occurs in list as a whole word, where a word boundary is the string's
	 * start or end or any character that is not a letter, digit or underscore. The match is
	 * case-sensitive. Because "" is found at every index, an empty name always matches, at the
	 * latest at the end of the list.
	 */
	private static boolean containsName(String list, String name) {
		// Starts at the first occurrence; -1 means no occurrence and ends the loop at once, giving
		// false.
		int i = list.indexOf(name);
		while (i >= 0) {
			int end = i + name.length();
			// The occurrence must begin the list or follow a separator. For list "xAlex" and name
			// "Alex", the 'x' before index 1 fails this test.
			boolean startOk = i == 0 || !(Character.isLetterOrDigit(list.charAt(i - 1)) || list.charAt(i - 1) == '_');
			// The occurrence must end the list or be followed by a separator. For list "Alex_2"
			// and name "Alex", the '_' at index 4 fails this test.
			boolean endOk = end >= list.length() || !(Character.isLetterOrDigit(list.charAt(end)) || list.charAt(end) == '_');
			if (startOk && endOk)
				return true;
			// The search resumes one character past the start of the rejected occurrence, so later
			// and overlapping occurrences are still tried. For list "Alexander Alex" and name
			// "Alex", index 0 is rejected because 'a' follows it, then index 10 is found with a
			// space before it and the list's end after it, so the result is true.
			i = list.indexOf(name, i + 1);
		}
		// No occurrence had a boundary on both sides, so the name is not in the list.
		return false;
	}
}
