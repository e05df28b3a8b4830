/*
 * Once per player tick, at the END phase, holds a player who is viewing a camera at that camera's
 * view point or at a saved spot. onPlayerTick packs the player, world and coordinates into a map
 * for executeProcedure, which acts only while the PlayerVariables capability's viewing flag is
 * true. One branch is chosen: a private camera seen by a non-owner, one of three camera block tags
 * with a placement per facing, or no camera block. Each branch writes yaw, pitch, position and an
 * error text, and may set freezePlayer. Spectator mode, a motion hold, an effect for the Night
 * Vision mode and a 1-to-6 overlay distance level follow.
 */
package net.rensavo.cctvcraft.procedures;

import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.network.play.NetworkPlayerInfo;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.state.DirectionProperty;
import net.minecraft.tags.BlockTags;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.GameType;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.rensavo.cctvcraft.CctvcraftModElements;
import net.rensavo.cctvcraft.CctvcraftModVariables;

@CctvcraftModElements.ModElement.Tag
public class OnPlayerTickUpdateProcedure extends CctvcraftModElements.ModElement {
	/**
	 * Passes the mod element container and the value 9 to the ModElement base constructor, then
	 * registers this instance on Forge's event bus. Registering the instance rather than the class
	 * is what lets the non-static onPlayerTick below receive events. Each construction registers
	 * one more listener, so a second instance would run the procedure twice per tick.
	 */
	public OnPlayerTickUpdateProcedure(CctvcraftModElements instance) {
		super(instance, 9);
		MinecraftForge.EVENT_BUS.register(this);
	}

	/**
	 * Forge calls this for each player tick event. A player tick event is posted for each logical
	 * side, so the procedure runs for the client copy and the server copy of the player. That is
	 * why later steps test for ServerPlayerEntity before the server-only calls.
	 */
	@SubscribeEvent
	public void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// PlayerTickEvent is posted once at START and once at END of each tick. Filtering on END
		// makes the body run once per tick, after the player's own update for that tick, so the
		// rotation and position writes below come last.
		if (event.phase == TickEvent.Phase.END) {
			// The player is held as a plain Entity, so later steps use instanceof tests before
			// touching LivingEntity, PlayerEntity or ServerPlayerEntity members.
			Entity entity = event.player;
			// The player's world is stored here as a World but read back as an IWorld in
			// executeProcedure. Tile entity lookups and block state reads for the camera position
			// both go through it.
			World world = entity.field_70170_p;
			// These readings are the player's coordinates at the moment the event fires, before
			// any teleport in executeProcedure. The freeze tests later compare against these
			// captured values, not against the position written during this tick.
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			// The map is the only channel into executeProcedure. The coordinates are boxed as
			// Double here, which matches the Double branch of the unpacking casts there.
			Map<String, Object> dependencies = new HashMap<>();
			dependencies.put("x", x);
			dependencies.put("y", y);
			dependencies.put("z", z);
			dependencies.put("world", world);
			dependencies.put("entity", entity);
			dependencies.put("event", event);
			// The call is synchronous, so every rotation, position and capability change is in
			// place before the event handler returns.
			executeProcedure(dependencies);
		}
	}

	/**
	 * Unpacks the dependencies, then acts only when the capability flag
	 * cctvcraftPlayerViewingCamera is true: it chooses one placement branch, then applies
	 * spectator mode, the motion hold, the effect and the overlay distance level. When the flag is
	 * false nothing happens after unpacking. Reads use orElse with a new PlayerVariables, so a
	 * player without the capability reads default values, while every ifPresent write is skipped
	 * for that player.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is absent prints an error to standard error and returns. A key that is
		// present with a null value returns silently, because containsKey separates the two cases.
		// Either way nothing below runs, so no partial update happens.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				System.err.println("Failed to load dependency entity for procedure OnPlayerTickUpdate!");
			return;
		}
		// Because each check returns at once, only the first failing key in the order entity, x,
		// y, z, world is ever reported. A map lacking both x and z prints just the x message.
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				System.err.println("Failed to load dependency x for procedure OnPlayerTickUpdate!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				System.err.println("Failed to load dependency y for procedure OnPlayerTickUpdate!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				System.err.println("Failed to load dependency z for procedure OnPlayerTickUpdate!");
			return;
		}
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				System.err.println("Failed to load dependency world for procedure OnPlayerTickUpdate!");
			return;
		}
		// The casts assume the stored types: entity must be an Entity and world an IWorld, or a
		// ClassCastException escapes the tick handler.
		Entity entity = (Entity) dependencies.get("entity");
		// A coordinate may arrive as an Integer, which is unboxed and widened, or as a Double. Any
		// other boxed type, such as Float or Long, fails the (double) cast with a
		// ClassCastException. Example: Integer 12 becomes 12.0, and Double 12.5 stays 12.5.
		double x = dependencies.get("x") instanceof Integer ? (int) dependencies.get("x") : (double) dependencies.get("x");
		double y = dependencies.get("y") instanceof Integer ? (int) dependencies.get("y") : (double) dependencies.get("y");
		double z = dependencies.get("z") instanceof Integer ? (int) dependencies.get("z") : (double) dependencies.get("z");
		// Only the IWorld view is needed here. The anonymous helpers below capture this local,
		// which works because it is never reassigned.
		IWorld world = (IWorld) dependencies.get("world");
		// freezePlayer starts false on each call. It becomes true only when a branch finds that
		// the player began this tick exactly at that branch's target spot, with the target yaw and
		// pitch. It gates the motion hold near the end.
		boolean freezePlayer = (boolean) false;
		double localOverlayNumberX = 0;
		double localOverlayNumberY = 0;
		double localOverlayNumberZ = 0;

		// This is the gate for all camera handling. The flag is read from
		// PLAYER_VARIABLES_CAPABILITY. A player lacking the capability is read through a fresh
		// PlayerVariables, so the outcome then depends on that class's default for the flag.
		if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCamera) == (true))) {
			// A private camera may only be viewed by its owner; anyone else is held at their saved position
			if ((!(entity.getPersistentData().func_74779_i("mmpuuidPlayerNameID")).equals((new Object() {
				// Returns the string stored under tag in the tile data at pos, or an empty string
				// when no tile entity is there. The result is compared with the string under
				// mmpuuidPlayerNameID in the player's persistent data. A difference is the first
				// half of the private test.
				public String getValue(BlockPos pos, String tag) {
					// The lookup can return null when no block entity stands at pos, which the
					// null test below covers.
					TileEntity tileEntity = world.func_175625_s(pos);
					if (tileEntity != null)
						return tileEntity.getTileData().func_74779_i(tag);
					// With no tile entity, the private flag lookup below also gives false. Both
					// tests must hold, so a position without a tile entity never selects the
					// private branch.
					return "";
				}
			}.getValue(new BlockPos(
					(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
					(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
					(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ)),
					"cctvcraftPlayerNameID"))) && ((new Object() {
						// Reads the boolean under cctvcraftIsBlockPrivate from the same tile data.
						// The position is built again from the capability, with each coordinate
						// cast to int. The cast truncates toward zero, so whole stored values map
						// exactly, while a stored -4.5 would name block -4, not -5.
						public boolean getValue(BlockPos pos, String tag) {
							TileEntity tileEntity = world.func_175625_s(pos);
							if (tileEntity != null)
								return tileEntity.getTileData().func_74767_n(tag);
							// No tile entity means not private, and control moves to the tag
							// tests. The block at the camera position is checked against the block
							// camera, small camera and ceiling camera tags in that order, and the
							// first match wins. Each tag name is lowercased with Locale.ENGLISH,
							// so the default locale cannot alter it.
							return false;
						}
					}.getValue(new BlockPos(
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ)),
							"cctvcraftIsBlockPrivate")) == (true)))) {
				{
					// Private camera, different viewer: rotation and position come from the saved
					// yaw, pitch and coordinates in the capability instead of the camera. Example:
					// a saved position of (100.5, 64.0, -20.3) puts the player back there on every
					// tick until the viewing flag changes.
					Entity _ent = entity;
					// The saved yaw is narrowed to float for the rotation field. func_181013_g,
					// field_70126_B and, for living entities, three more fields then receive that
					// same float, so every field this block writes ends with one value.
					_ent.field_70177_z = (float) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerYaw);
					_ent.func_181013_g(_ent.field_70177_z);
					_ent.field_70126_B = _ent.field_70177_z;
					// Only LivingEntity has the three extra fields. PlayerEntity extends
					// LivingEntity, so for tick events this test passes, but executeProcedure is
					// public and may be handed other entities.
					if (_ent instanceof LivingEntity) {
						((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
						((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
						((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
					}
				}
				{
					Entity _ent = entity;
					// Pitch is written from the saved value as a single float field, with no
					// companion fields as yaw has.
					_ent.field_70125_A = (float) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPitch);
				}
				{
					Entity _ent = entity;
					// func_70634_a receives the three saved coordinates unchanged. This runs on
					// whichever side the event came from, because both copies of the player pass
					// through here.
					_ent.func_70634_a(
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosX,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosZ);
					// On the server, the same coordinates plus the yaw and pitch just written are
					// also passed through the player's field_71135_a, with an empty set as the
					// last argument. A client-side player is not a ServerPlayerEntity and skips
					// this step. Rotation is written first so that this call reads the new values.
					if (_ent instanceof ServerPlayerEntity) {
						((ServerPlayerEntity) _ent).field_71135_a.func_175089_a(
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosX,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosZ, _ent.field_70177_z,
								_ent.field_70125_A, Collections.emptySet());
					}
				}
				// The freeze test uses x, y and z captured at tick start. On the tick the player
				// is first moved it fails, and it passes on the next tick if the player started
				// that tick exactly on the saved point. The comparisons are exact, so a player
				// even a tiny fraction of a block away stays unfrozen and is teleported again.
				if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosX))
						&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosY))
						&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosZ))
						&& ((entity.field_70177_z) == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerYaw))
						&& ((entity.field_70125_A) == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPitch)))) {
					// The flag only records the result here. The hold itself is applied after the
					// spectator step, outside the branch chain.
					freezePlayer = (boolean) (true);
				}
				{
					// The error text is written through ifPresent, so a player without the
					// capability gets no text. syncPlayerVariables runs inside the same lambda, so
					// it sees the new text. This write and sync repeat on every tick the branch is
					// taken.
					String _setval = (String) "Camera is private!";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraError = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			} else if (BlockTags.func_199896_a()
					.func_199915_b(new ResourceLocation(("forge:cctvcraft_block_camera_view").toLowerCase(Locale.ENGLISH)))
					.func_199685_a_(world.func_180495_p(new BlockPos(
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ)))
							.func_177230_c())) {
				// Put the viewer at the camera's lens, turned the way the camera faces
				if ((((new Object() {
					// Reads the block state at pos and the value of its property named facing. Any
					// exception during the lookup or the casts yields NORTH, so a block without a
					// usable facing is placed as if it faced north.
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							// The property is fetched by name from the block's state container and
							// cast to DirectionProperty. A property named facing of some other
							// type makes this cast throw, which lands in the catch.
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							// With NORTH as the fallback, the UP and DOWN comparisons fail for any
							// failed lookup, and the NORTH branch, tested third, is the one taken.
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.UP)))) {
					{
						// Facing UP: yaw -180 and pitch -90, where a negative pitch tilts the view
						// upward. The target is the block's horizontal center, half a block below
						// its stored y. Camera at (10, 64, -5) gives (10.5, 63.5, -4.5).
						Entity _ent = entity;
						_ent.field_70177_z = (float) -180;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						// Pitch is set after yaw and before the position calls, so the server-side
						// call below reads -180 and -90.
						_ent.field_70125_A = (float) -90;
					}
					{
						Entity _ent = entity;
						// Offsets are added to the raw capability coordinates, not to the
						// int-truncated values used for the block lookup. With whole-number stored
						// coordinates the two agree.
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						// The server call repeats the target. These numbers must match
						// func_70634_a above and the freeze test below, or the freeze test can
						// never pass for this facing.
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					// Yaw and pitch were just assigned the literals they are compared with, so in
					// this branch only the captured position decides. The float -180 compares
					// equal to the int -180 after widening.
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 0.5)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == -180) && ((entity.field_70125_A) == -90))) {
						// Reached only when the player began this tick at exactly (posX + 0.5,
						// posY - 0.5, posZ + 0.5) of the stored camera position.
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					// Each direction test builds and runs a new helper. A WEST-facing camera
					// therefore costs six block state reads per tick, in the order UP, DOWN,
					// NORTH, EAST, SOUTH, WEST.
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.DOWN)))) {
					{
						Entity _ent = entity;
						// Facing DOWN: same yaw as UP, but pitch 90, looking straight down. The
						// target drops a further block. Camera at (10, 64, -5) gives (10.5, 62.5,
						// -4.5).
						_ent.field_70177_z = (float) -180;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 90;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					// The y offset -1.5 here must match the one used in both teleport calls of
					// this branch.
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.5)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == -180) && ((entity.field_70125_A) == 90))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.NORTH)))) {
					{
						Entity _ent = entity;
						// Facing NORTH, which is also the fallback for a failed facing lookup. In
						// the game's yaw convention, yaw -180 looks toward negative z, and pitch 0
						// is level. The target is the block center on x, one block down, and on
						// the block's north face plane in z. Camera at (10, 64, -5) gives (10.5,
						// 63.0, -5.0).
						_ent.field_70177_z = (float) -180;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						// The +0.0 offset on z keeps the same form as the other branches. The
						// player stands on the plane z equals the stored z, the block's smaller-z
						// face.
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.0);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.0,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.0)
							&& ((entity.field_70177_z) == -180) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.EAST)))) {
					{
						Entity _ent = entity;
						// Facing EAST: yaw -90 looks toward positive x. The target is the block's
						// east face at x + 1.0, one block down, centered on z. Camera at (10, 64,
						// -5) gives (11.0, 63.0, -4.5).
						_ent.field_70177_z = (float) -90;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					// The freeze test for EAST uses +1.0 on x and +0.5 on z, the same pair as both
					// teleport calls above.
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 1.0)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == -90) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.SOUTH)))) {
					{
						Entity _ent = entity;
						// Facing SOUTH: yaw 0 looks toward positive z. The target is the south
						// face at z + 1.0, centered on x, one block down. Camera at (10, 64, -5)
						// gives (10.5, 63.0, -4.0).
						_ent.field_70177_z = (float) 0;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 1.0);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 1.0,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 1.0)
							&& ((entity.field_70177_z) == 0) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.WEST)))) {
					{
						Entity _ent = entity;
						// Facing WEST: yaw 90 looks toward negative x. The target is the west face
						// at x + 0.0, centered on z. Camera at (10, 64, -5) gives (10.0, 63.0,
						// -4.5).
						_ent.field_70177_z = (float) 90;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					// In each block camera branch other than UP and DOWN, y sits exactly one block
					// below the stored camera y.
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.0)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == 90) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				}
				{
					// After the direction branches, a block camera overwrites any earlier error
					// text, such as the private or missing message, with an empty string. It syncs
					// this on every tick the camera is viewed.
					String _setval = (String) "";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraError = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			}

			else if (BlockTags.func_199896_a()
					.func_199915_b(new ResourceLocation(("forge:cctvcraft_small_camera_view").toLowerCase(Locale.ENGLISH)))
					.func_199685_a_(world.func_180495_p(new BlockPos(
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ)))
							.func_177230_c())) {
				// Small camera tag: the same six facings with the same yaw and pitch as the block
				// camera. The view point is a quarter block further toward the block's center on
				// the facing axis, so the side faces use 0.75 or 0.25 where the block camera uses
				// 1.0 or 0.0.
				if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.UP)))) {
					{
						Entity _ent = entity;
						// Facing UP: the y offset is -1.25 instead of the block camera's -0.5.
						// Camera at (3, 70, 8) gives (3.5, 68.75, 8.5).
						_ent.field_70177_z = (float) -180;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) -90;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.25,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.25)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == -180) && ((entity.field_70125_A) == -90))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.DOWN)))) {
					{
						Entity _ent = entity;
						// Facing DOWN: the y offset is -0.75, so here DOWN sits higher than UP,
						// while for the block camera it sits lower. Camera at (3, 70, 8) gives
						// (3.5, 69.25, 8.5).
						_ent.field_70177_z = (float) -180;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 90;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.75,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.75,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					// Offsets of 0.25 and 0.75 are exact in binary, so the sums checked here equal
					// the teleport target bit for bit when the player is left where it was put.
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 0.75)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == -180) && ((entity.field_70125_A) == 90))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.NORTH)))) {
					{
						Entity _ent = entity;
						// Facing NORTH or a failed lookup: the z offset is 0.25, a quarter block
						// inside the smaller-z face. Camera at (3, 70, 8) gives (3.5, 69.0, 8.25).
						_ent.field_70177_z = (float) -180;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.25);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.25,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.25)
							&& ((entity.field_70177_z) == -180) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.EAST)))) {
					{
						Entity _ent = entity;
						// Facing EAST: the x offset is 0.75, a quarter block inside the east face.
						// Camera at (3, 70, 8) gives (3.75, 69.0, 8.5).
						_ent.field_70177_z = (float) -90;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.75,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.75,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.75)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == -90) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.SOUTH)))) {
					{
						Entity _ent = entity;
						// Facing SOUTH: the z offset is 0.75. Camera at (3, 70, 8) gives (3.5,
						// 69.0, 8.75).
						_ent.field_70177_z = (float) 0;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.75);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.5,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.75,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.5)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.75)
							&& ((entity.field_70177_z) == 0) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.WEST)))) {
					{
						Entity _ent = entity;
						// Facing WEST: the x offset is 0.25. Camera at (3, 70, 8) gives (3.25,
						// 69.0, 8.5).
						_ent.field_70177_z = (float) 90;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.25,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.25,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 1.0,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.5,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.25)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 1.0)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.5)
							&& ((entity.field_70177_z) == 90) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				}
				{
					// Same rule as for the block camera: a matched small camera empties the error
					// text and syncs it on each tick it is viewed.
					String _setval = (String) "";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraError = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			} else if (BlockTags.func_199896_a()
					.func_199915_b(new ResourceLocation(("forge:cctvcraft_ceiling_camera_view").toLowerCase(Locale.ENGLISH)))
					.func_199685_a_(world.func_180495_p(new BlockPos(
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
							(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ)))
							.func_177230_c())) {
				// Ceiling camera tag: only the four horizontal facings are tested. A ceiling
				// camera whose facing is UP or DOWN matches no branch and gets no teleport and no
				// freeze, yet its error text is still cleared below. Each ceiling placement is
				// level, with pitch 0, at y - 0.875, in a corner inset 0.2 from two faces, looking
				// diagonally.
				if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.NORTH)))) {
					{
						Entity _ent = entity;
						// Facing NORTH: yaw -135, halfway between north (-180) and east (-90),
						// from the corner at x + 0.8, z + 0.2. Camera at (0, 80, 0) gives (0.8,
						// 79.125, 0.2).
						_ent.field_70177_z = (float) -135;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.8,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.2);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.8,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.2,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					// 0.8 and 0.2 are not exact in binary, but the teleport and this test add the
					// same double to the same stored coordinate. The sums therefore agree as long
					// as the position read at tick start equals the target that was set.
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.8)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 0.875)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.2)
							&& ((entity.field_70177_z) == -135) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.EAST)))) {
					{
						Entity _ent = entity;
						// Facing EAST: yaw -45, between east (-90) and south (0), from the corner
						// at x + 0.8, z + 0.8. Camera at (0, 80, 0) gives (0.8, 79.125, 0.8).
						_ent.field_70177_z = (float) -45;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.8,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.8);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.8,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.8,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.8)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 0.875)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.8)
							&& ((entity.field_70177_z) == -45) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.SOUTH)))) {
					{
						Entity _ent = entity;
						// Facing SOUTH: yaw 45, between south (0) and west (90), from the corner
						// at x + 0.2, z + 0.8. Camera at (0, 80, 0) gives (0.2, 79.125, 0.8).
						_ent.field_70177_z = (float) 45;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.2,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.8);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.2,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.8,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.2)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 0.875)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.8)
							&& ((entity.field_70177_z) == 45) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				} else if ((((new Object() {
					public Direction getDirection(BlockPos pos) {
						try {
							BlockState _bs = world.func_180495_p(pos);
							DirectionProperty property = (DirectionProperty) _bs.func_177230_c().func_176194_O().func_185920_a("facing");
							return (Direction) _bs.func_177229_b(property);
						} catch (Exception e) {
							return Direction.NORTH;
						}
					}
				}.getDirection(new BlockPos(
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY),
						(int) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ))))
						== (Direction.WEST)))) {
					{
						Entity _ent = entity;
						// Facing WEST: yaw 135, between west (90) and north (180), from the corner
						// at x + 0.2, z + 0.2. Camera at (0, 80, 0) gives (0.2, 79.125, 0.2).
						_ent.field_70177_z = (float) 135;
						_ent.func_181013_g(_ent.field_70177_z);
						_ent.field_70126_B = _ent.field_70177_z;
						if (_ent instanceof LivingEntity) {
							((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
							((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
							((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
						}
					}
					{
						Entity _ent = entity;
						_ent.field_70125_A = (float) 0;
					}
					{
						Entity _ent = entity;
						_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.2,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.2);
						if (_ent instanceof ServerPlayerEntity) {
							((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
									CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX + 0.2,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY - 0.875,
									(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ + 0.2,
									_ent.field_70177_z, _ent.field_70125_A, Collections.emptySet());
						}
					}
					if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosX) + 0.2)
							&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosY) - 0.875)
							&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftPlayerViewingCameraPosZ) + 0.2)
							&& ((entity.field_70177_z) == 135) && ((entity.field_70125_A) == 0))) {
						freezePlayer = (boolean) (true);
					}
				}
				{
					// Clears the error text for a ceiling camera whichever facing branch ran,
					// including the case where none ran.
					String _setval = (String) "";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraError = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			} else {
				{
					// No camera tag matched the block now at the stored position, whatever that
					// block is. The player is held at the saved yaw, pitch and position, just as
					// in the private branch.
					Entity _ent = entity;
					_ent.field_70177_z = (float) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerYaw);
					_ent.func_181013_g(_ent.field_70177_z);
					_ent.field_70126_B = _ent.field_70177_z;
					if (_ent instanceof LivingEntity) {
						((LivingEntity) _ent).field_70760_ar = _ent.field_70177_z;
						((LivingEntity) _ent).field_70759_as = _ent.field_70177_z;
						((LivingEntity) _ent).field_70758_at = _ent.field_70177_z;
					}
				}
				{
					Entity _ent = entity;
					// The saved pitch is narrowed to float, as the saved yaw is above.
					_ent.field_70125_A = (float) ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPitch);
				}
				{
					Entity _ent = entity;
					// The saved coordinates are used as stored, with no centering offsets, so the
					// player lands on the exact stored point and not on a block center.
					_ent.func_70634_a((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosX, (entity
									.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosY,
							(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosZ);
					if (_ent instanceof ServerPlayerEntity) {
						((ServerPlayerEntity) _ent).field_71135_a.func_175089_a((entity.getCapability(
								CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosX, (entity
										.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosY,
								(entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosZ, _ent.field_70177_z,
								_ent.field_70125_A, Collections.emptySet());
					}
				}
				// Same freeze rule as the private branch: the saved coordinates are compared with
				// the tick-start coordinates, and yaw and pitch with the saved values.
				if (((x == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosX))
						&& (y == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosY))
						&& (z == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPosZ))
						&& ((entity.field_70177_z) == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerYaw))
						&& ((entity.field_70125_A) == ((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftSavedPlayerPitch)))) {
					freezePlayer = (boolean) (true);
				}
				{
					// Unlike the camera branches, this writes a message instead of clearing it.
					// The message is rewritten and synced on every tick while no tagged camera is
					// found.
					String _setval = (String) "Camera is missing!";
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraError = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			}
			// Viewers are kept in spectator mode
			if (!(new Object() {
				// Returns whether the entity is in spectator mode. A server player reports its own
				// game type through field_71134_c. A player in a client world, marked by
				// field_72995_K, is looked up in the client connection's player info by profile
				// id.
				public boolean checkGamemode(Entity _ent) {
					if (_ent instanceof ServerPlayerEntity)
						return ((ServerPlayerEntity) _ent).field_71134_c.func_73081_b() == GameType.SPECTATOR;
					else if (_ent instanceof PlayerEntity && _ent.field_70170_p.field_72995_K) {
						NetworkPlayerInfo _npi = Minecraft.func_71410_x().func_147114_u()
								.func_175102_a(((ClientPlayerEntity) _ent).func_146103_bH().getId());
						// A profile with no info entry yet counts as not spectator, so the setter
						// step below runs on that tick.
						return _npi != null && _npi.func_178848_b() == GameType.SPECTATOR;
					}
					// Any entity that is neither a server player nor a player in a client world
					// reports false. The next step still acts only on a PlayerEntity.
					return false;
				}
			}.checkGamemode(entity))) {
				// When the check fails, the game type is set to SPECTATOR on whichever side runs
				// this. Because the check comes first, the call is made only on ticks where the
				// mode differs.
				if (entity instanceof PlayerEntity)
					((PlayerEntity) entity).func_71033_a(GameType.SPECTATOR);
			}
			// Once the viewer sits exactly at the view point, hold them there
			if ((freezePlayer) == (true)) {
				// These two calls are the hold. func_213295_a gets a null first argument and the
				// vector shown, and func_213293_j gets zero on each axis. On ticks without
				// freezePlayer neither runs, and only the teleport keeps the player in place.
				entity.func_213295_a(null, new Vec3d(0.25, 0.05000000074505806, 0.25));
				entity.func_213293_j(0, 0, 0);
			}
			// The mode is compared with equals, which is exact and case sensitive, so a stored
			// night vision in lower case does not match.
			if ((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayMode)).equals(("Night Vision"))) {
				// The Effects.field_76439_r instance lasts 2 ticks at amplifier 0, with both flags
				// false. It is added again on each tick while the viewing flag and the mode hold,
				// so it does not lapse, and once either changes it ends within two ticks.
				if (entity instanceof LivingEntity)
					((LivingEntity) entity).func_195064_c(new EffectInstance(Effects.field_76439_r, 2, 0, (false), (false)));
			}
			// Overlay distance level (1 to 6) from the distance to the camera along each axis
			if (((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) >= (0))
					&& (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) <= (160)))) {
				// X from 0 to 160 inclusive. Y is tested first against the doubling thresholds
				// 160, 320, 640, 1280 and 2560, and Z is tested the same way only when Y is 160 or
				// less. With both at or under 160 the level is 1. Example: X 100, Y 200, Z 5000
				// gives level 2, because Y exceeds 160 but not 320, and Z is then not read.
				if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (160)) {
					// Each nested step doubles the threshold and raises the level by one. For
					// example, Y 700 passes 160, 320 and 640 but not 1280, which gives level 4.
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (320)) {
						if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (640)) {
							if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (1280)) {
								// Above 2560 the level stays at 6, because no larger threshold is
								// tested.
								if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (2560)) {
									{
										// Each level write goes through ifPresent and is followed
										// by a sync in the same lambda. The level is therefore
										// rewritten and synced on every viewing tick, even when it
										// has not changed.
										double _setval = (double) 6;
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
											((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
										});
									}
								} else {
									{
										double _setval = (double) 5;
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
											((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
										});
									}
								}
							} else {
								{
									double _setval = (double) 4;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
										((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
									});
								}
							}
						} else {
							{
								double _setval = (double) 3;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							// Level 2 on this path means Y is over 160 but at most 320, with X
							// from 0 to 160. Z is not read here.
							double _setval = (double) 2;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (160)) {
					// Z is the second axis consulted, reached only when Y is at most 160. Z 300
					// gives level 2, and Z 2000 passes 160, 320, 640 and 1280 for level 5.
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (320)) {
						if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (640)) {
							if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (1280)) {
								if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (2560)) {
									{
										double _setval = (double) 6;
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
											((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
										});
									}
								} else {
									{
										double _setval = (double) 5;
										entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
											((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
										});
									}
								}
							} else {
								{
									double _setval = (double) 4;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
										((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
									});
								}
							}
						} else {
							{
								double _setval = (double) 3;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							// Z over 160 up to 320, with Y at most 160, gives level 2.
							double _setval = (double) 2;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						// Level 1 needs X from 0 to 160 and both Y and Z at most 160. Negative Y
						// or Z also land here, since only upper thresholds are tested.
						double _setval = (double) 1;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
							((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
					}
				}
			} else if (((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) > (160))
					&& (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) <= (320)))) {
				// X over 160 up to 320 sets a floor of 2, so the Y and Z ladders start at 320. A Y
				// between 161 and 320 does not raise the level and hands over to the Z test.
				// Example: X 200, Y 300, Z 700 gives 4. Neither Y nor Z can lower the level below
				// the floor set by X.
				if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (320)) {
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (640)) {
						if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (1280)) {
							if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (2560)) {
								{
									double _setval = (double) 6;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
										((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
									});
								}
							} else {
								{
									double _setval = (double) 5;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
										((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
									});
								}
							}
						} else {
							{
								double _setval = (double) 4;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							double _setval = (double) 3;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (320)) {
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (640)) {
						if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (1280)) {
							if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (2560)) {
								{
									double _setval = (double) 6;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
										((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
									});
								}
							} else {
								{
									double _setval = (double) 5;
									entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
										((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
										((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
									});
								}
							}
						} else {
							{
								double _setval = (double) 4;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							double _setval = (double) 3;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						// Level 2 on this path when neither Y nor Z exceeds 320.
						double _setval = (double) 2;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
							((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
					}
				}
			} else if (((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) > (320))
					&& (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) <= (640)))) {
				// X over 320 up to 640 gives a floor of 3, and Y or Z must exceed 640 to raise it.
				// Example: X 500, Y 100, Z 1300 gives 5, since Z passes 640 and 1280 but not 2560.
				if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (640)) {
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (1280)) {
						if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (2560)) {
							{
								double _setval = (double) 6;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						} else {
							{
								double _setval = (double) 5;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							double _setval = (double) 4;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (640)) {
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (1280)) {
						if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (2560)) {
							{
								double _setval = (double) 6;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						} else {
							{
								double _setval = (double) 5;
								entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
									((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
								});
							}
						}
					} else {
						{
							double _setval = (double) 4;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						// Level 3 when both Y and Z are at most 640.
						double _setval = (double) 3;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
							((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
					}
				}
			} else if (((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) > (640))
					&& (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) <= (1280)))) {
				// X over 640 up to 1280 gives a floor of 4. Y raises it to 5 or 6, or Z does when
				// Y is at most 1280.
				if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (1280)) {
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (2560)) {
						{
							double _setval = (double) 6;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (double) 5;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (1280)) {
					if (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (2560)) {
						{
							double _setval = (double) 6;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					} else {
						{
							double _setval = (double) 5;
							entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
								((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
							});
						}
					}
				} else {
					{
						// Level 4 when neither Y nor Z exceeds 1280.
						double _setval = (double) 4;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
							((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
					}
				}
			} else if (((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) > (1280))
					&& (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) <= (2560)))) {
				// For X over 1280 up to 2560 there is a single combined test: Y or Z over 2560
				// gives 6, otherwise the level is 5. Example: X 2000, Y 0, Z 3000 gives 6.
				if (((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceY) > (2560))
						|| (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceZ) > (2560)))) {
					{
						double _setval = (double) 6;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
							((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
					}
				} else {
					{
						// Level 5 when neither Y nor Z exceeds 2560.
						double _setval = (double) 5;
						entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
							((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
						});
					}
				}
			} else if (((((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) > (2560))
					&& (((entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new CctvcraftModVariables.PlayerVariables())).cctvcraftCameraOverlayDistanceX) <= (5120)))) {
				{
					// X over 2560 up to 5120 gives 6 whatever Y and Z are. X below 0 or above 5120
					// matches no branch, so the stored level keeps its value from an earlier tick.
					double _setval = (double) 6;
					entity.getCapability(CctvcraftModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						((CctvcraftModVariables.PlayerVariables) capability).cctvcraftCameraOverlayDistance = _setval;
						((CctvcraftModVariables.PlayerVariables) capability).syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
