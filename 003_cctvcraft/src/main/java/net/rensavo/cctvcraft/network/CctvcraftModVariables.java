/*
 * Keeps the mod's per-player record and one per-world value, and copies the player record to that
 * player's client. PlayerVariablesProvider is attached to each Player entity, owns one
 * PlayerVariables and saves it with the entity through writeNBT and readNBT, which also carry
 * every network sync and clone copy. The handlers resend the record on login and respawn and copy
 * it from the old player entity to the new one on clone, so the values outlive the entity being
 * replaced. MapVariables sits in the server level's saved data under DATA_NAME, while every other
 * world shares one static instance.
 */
package net.rensavo.cctvcraft.network;

import net.rensavo.cctvcraft.CctvcraftMod;

import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.common.capabilities.ICapabilitySerializable;
import net.minecraftforge.common.capabilities.CapabilityToken;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.Capability;

import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.Entity;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.nbt.Tag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.Direction;
import net.minecraft.client.Minecraft;

import java.util.function.Supplier;

/**
 * The mod's variables: PlayerVariables is attached to every player as a capability, sent to that
 * player's client whenever a procedure syncs it and kept when the player respawns; MapVariables
 * are stored once per world.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CctvcraftModVariables {
	/**
	 * Hands CctvcraftMod.addNetworkMessage the encoder (buffer), the decoder (the FriendlyByteBuf
	 * constructor) and the handler for the sync message; both ends go through writeNBT and
	 * readNBT, so they agree as long as those two agree.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		CctvcraftMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	/**
	 * Registers PlayerVariables as a capability type, the type that PLAYER_VARIABLES_CAPABILITY,
	 * looked up by token, refers to.
	 */
	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	/**
	 * Declared without a bus, so these listen on the Forge event bus rather than the MOD bus used
	 * by the outer class.
	 */
	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			// Acts only where m_5776_ is false on the player's level; a player without the
			// capability gets a fresh default record sent, and syncPlayerVariables ignores
			// anything that is not a ServerPlayer.
			if (!event.getEntity().f_19853_.m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			// Same path as login, so the client's values match the server's again after respawn.
			if (!event.getEntity().f_19853_.m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			// The old entity's capabilities are revived before reading them; otherwise its
			// getCapability would come back empty and orElse would copy a default record over the
			// new player's data.
			event.getOriginal().reviveCaps();
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			// Copies by NBT round trip, so only fields handled by both writeNBT and readNBT carry
			// over to the new entity; no sync is sent from this handler.
			clone.readNBT(original.writeNBT());
		}
	}

	/**
	 * One double per world kept in saved data; on the server get finds it by DATA_NAME, everywhere
	 * else it is the static clientSide object.
	 */
	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "cctvcraft_mapvars";
		public double maxDistance = 0;

		/**
		 * Loader handed to m_164861_ in get: builds a default instance and then overwrites it from
		 * the tag.
		 */
		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			maxDistance = nbt.m_128459_("maxDistance");
		}

		/**
		 * Writes maxDistance into the tag it is given and returns that same tag; the key must
		 * match the one read uses.
		 */
		@Override
		public CompoundTag m_7176_(CompoundTag nbt) {
			nbt.m_128347_("maxDistance", maxDistance);
			return nbt;
		}

		/**
		 * Shared by every world that is not a ServerLevelAccessor; it starts with maxDistance 0
		 * and nothing in this class saves it.
		 */
		static MapVariables clientSide = new MapVariables();

		/**
		 * Chooses by world type: for a ServerLevelAccessor it passes load, the no-arg constructor
		 * and DATA_NAME to m_164861_ on the server level's storage; for any other LevelAccessor,
		 * null included, it returns clientSide.
		 */
		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.m_6018_().m_8895_().m_164861_(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	/**
	 * Capability key obtained by type token; PlayerVariablesProvider compares each request against
	 * it by identity.
	 */
	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	/**
	 * Provider attached to each Player entity: one PlayerVariables lives here, is handed out
	 * through a LazyOptional, and is saved and restored with the entity through serializeNBT and
	 * deserializeNBT.
	 */
	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			// Non-player entities get no provider, so a getCapability lookup on them falls through
			// to orElse(new PlayerVariables()), a detached record whose changes are never stored.
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("cctvcraft", "player_variables"), new PlayerVariablesProvider());
		}

		/**
		 * Every capability lookup returns this record; instance wraps this same object, so values
		 * written through the capability are the ones serializeNBT saves.
		 */
		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// The side argument is ignored; only the capability key decides between the record and
			// an empty LazyOptional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		/**
		 * Loads into the existing record rather than replacing it, so the object already wrapped
		 * by instance stays the one in use.
		 */
		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

	/**
	 * Per-player state as public mutable fields; a field is left out of saves, clone copies and
	 * client syncs unless writeNBT and readNBT both handle it under the same key.
	 */
	public static class PlayerVariables {
		public double posX = 0;
		public double posY = 0;
		public double posZ = 0;
		public double monitorPositionX = 0;
		public double monitorPositionY = 0;
		public double monitorPositionZ = 0;
		public double cameraPosX1 = 0;
		public double cameraPosY1 = 0;
		public double cameraPosZ1 = 0;
		public double cameraPosX2 = 0;
		public double cameraPosY2 = 0;
		public double cameraPosZ2 = 0;
		public double cameraPosX3 = 0;
		public double cameraPosY3 = 0;
		public double cameraPosZ3 = 0;
		public double cameraPosX4 = 0;
		public double cameraPosY4 = 0;
		public double cameraPosZ4 = 0;
		public double cameraPosX5 = 0;
		public double cameraPosY5 = 0;
		public double cameraPosZ5 = 0;
		public double cameraPosX6 = 0;
		public double cameraPosY6 = 0;
		public double cameraPosZ6 = 0;
		public double cameraNumber = 0;
		public double cameraZoomLevel = 0;
		public double cameraPositionX = 0;
		public double cameraPositionY = 0;
		public double cameraPositionZ = 0;
		public double cameraViewPositionX = 0;
		public double cameraViewPositionY = 0;
		public double cameraViewPositionZ = 0;
		public double cameraDistanceX = 0;
		public double cameraDistanceY = 0;
		public double cameraDistanceZ = 0;
		public double cameraViewFrame = 0;
		public double bloodOverlayTime = 0;
		public double monitorLastCamera = 0;
		public double savedPositionX = 0;
		public double savedPositionY = 0;
		public double savedPositionZ = 0;
		public double savedYawRotation = 0;
		public double savedPtichRotation = 0;
		public double droneWeaponSpeed = 1;
		public double droneSpeed = 1;
		public double droneDirection = 0;
		public double droneMovementDelay = 0;
		public double droneInventorySlotSelector = 0;
		public String playerName = "";
		public String cameraOverlayMode = "Default";
		public String cameraName = "";
		public String LocConnections = "Connections";
		public String textFieldName = "";
		public String savedGamemode = "";
		/**
		 * Starts as "block.move", the value DroneMovementBackwardEastScriptProcedure checks
		 * together with droneActionLocked; the ammo procedures look for "weapon.gun.shoot"
		 * instead.
		 */
		public String droneAction = "block.move";
		public String droneInventorySlotItemName = "";
		public boolean newPlayer = true;
		public boolean IsPlayerViewingCammer = false;
		public boolean playerViewingDrone = false;
		public boolean droneActionLocked = false;
		public boolean monitorHasCamera1 = false;
		public boolean monitorHasCamera2 = false;
		public boolean monitorHasCamera3 = false;
		public boolean monitorHasCamera4 = false;
		public boolean monitorHasCamera5 = false;
		public boolean monitorHasCamera6 = false;

		/**
		 * Sends only when the entity is a ServerPlayer, and only to that player; for any other
		 * entity nothing happens. The message keeps this object itself, not a copy.
		 */
		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CctvcraftMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		/**
		 * Writes one entry per field under the field's own name, using m_128347_ for doubles,
		 * m_128359_ for strings and m_128379_ for booleans; readNBT reads the same keys back with
		 * m_128459_, m_128461_ and m_128471_.
		 */
		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.m_128347_("posX", posX);
			nbt.m_128347_("posY", posY);
			nbt.m_128347_("posZ", posZ);
			nbt.m_128347_("monitorPositionX", monitorPositionX);
			nbt.m_128347_("monitorPositionY", monitorPositionY);
			nbt.m_128347_("monitorPositionZ", monitorPositionZ);
			nbt.m_128347_("cameraPosX1", cameraPosX1);
			nbt.m_128347_("cameraPosY1", cameraPosY1);
			nbt.m_128347_("cameraPosZ1", cameraPosZ1);
			nbt.m_128347_("cameraPosX2", cameraPosX2);
			nbt.m_128347_("cameraPosY2", cameraPosY2);
			nbt.m_128347_("cameraPosZ2", cameraPosZ2);
			nbt.m_128347_("cameraPosX3", cameraPosX3);
			nbt.m_128347_("cameraPosY3", cameraPosY3);
			nbt.m_128347_("cameraPosZ3", cameraPosZ3);
			nbt.m_128347_("cameraPosX4", cameraPosX4);
			nbt.m_128347_("cameraPosY4", cameraPosY4);
			nbt.m_128347_("cameraPosZ4", cameraPosZ4);
			nbt.m_128347_("cameraPosX5", cameraPosX5);
			nbt.m_128347_("cameraPosY5", cameraPosY5);
			nbt.m_128347_("cameraPosZ5", cameraPosZ5);
			nbt.m_128347_("cameraPosX6", cameraPosX6);
			nbt.m_128347_("cameraPosY6", cameraPosY6);
			nbt.m_128347_("cameraPosZ6", cameraPosZ6);
			nbt.m_128347_("cameraNumber", cameraNumber);
			nbt.m_128347_("cameraZoomLevel", cameraZoomLevel);
			nbt.m_128347_("cameraPositionX", cameraPositionX);
			nbt.m_128347_("cameraPositionY", cameraPositionY);
			nbt.m_128347_("cameraPositionZ", cameraPositionZ);
			nbt.m_128347_("cameraViewPositionX", cameraViewPositionX);
			nbt.m_128347_("cameraViewPositionY", cameraViewPositionY);
			nbt.m_128347_("cameraViewPositionZ", cameraViewPositionZ);
			nbt.m_128347_("cameraDistanceX", cameraDistanceX);
			nbt.m_128347_("cameraDistanceY", cameraDistanceY);
			nbt.m_128347_("cameraDistanceZ", cameraDistanceZ);
			nbt.m_128347_("cameraViewFrame", cameraViewFrame);
			nbt.m_128347_("bloodOverlayTime", bloodOverlayTime);
			nbt.m_128347_("monitorLastCamera", monitorLastCamera);
			nbt.m_128347_("savedPositionX", savedPositionX);
			nbt.m_128347_("savedPositionY", savedPositionY);
			nbt.m_128347_("savedPositionZ", savedPositionZ);
			nbt.m_128347_("savedYawRotation", savedYawRotation);
			nbt.m_128347_("savedPtichRotation", savedPtichRotation);
			nbt.m_128347_("droneWeaponSpeed", droneWeaponSpeed);
			nbt.m_128347_("droneSpeed", droneSpeed);
			nbt.m_128347_("droneDirection", droneDirection);
			nbt.m_128347_("droneMovementDelay", droneMovementDelay);
			nbt.m_128347_("droneInventorySlotSelector", droneInventorySlotSelector);
			nbt.m_128359_("playerName", playerName);
			nbt.m_128359_("cameraOverlayMode", cameraOverlayMode);
			nbt.m_128359_("cameraName", cameraName);
			nbt.m_128359_("LocConnections", LocConnections);
			nbt.m_128359_("textFieldName", textFieldName);
			nbt.m_128359_("savedGamemode", savedGamemode);
			nbt.m_128359_("droneAction", droneAction);
			nbt.m_128359_("droneInventorySlotItemName", droneInventorySlotItemName);
			nbt.m_128379_("newPlayer", newPlayer);
			nbt.m_128379_("IsPlayerViewingCammer", IsPlayerViewingCammer);
			nbt.m_128379_("playerViewingDrone", playerViewingDrone);
			nbt.m_128379_("droneActionLocked", droneActionLocked);
			nbt.m_128379_("monitorHasCamera1", monitorHasCamera1);
			nbt.m_128379_("monitorHasCamera2", monitorHasCamera2);
			nbt.m_128379_("monitorHasCamera3", monitorHasCamera3);
			nbt.m_128379_("monitorHasCamera4", monitorHasCamera4);
			nbt.m_128379_("monitorHasCamera5", monitorHasCamera5);
			nbt.m_128379_("monitorHasCamera6", monitorHasCamera6);
			return nbt;
		}

		/**
		 * Overwrites every field from the tag, which must be a CompoundTag or the cast throws
		 * ClassCastException. A key missing from the tag still assigns whatever its getter returns
		 * for an absent key, not the field's current value.
		 */
		public void readNBT(Tag Tag) {
			CompoundTag nbt = (CompoundTag) Tag;
			posX = nbt.m_128459_("posX");
			posY = nbt.m_128459_("posY");
			posZ = nbt.m_128459_("posZ");
			monitorPositionX = nbt.m_128459_("monitorPositionX");
			monitorPositionY = nbt.m_128459_("monitorPositionY");
			monitorPositionZ = nbt.m_128459_("monitorPositionZ");
			cameraPosX1 = nbt.m_128459_("cameraPosX1");
			cameraPosY1 = nbt.m_128459_("cameraPosY1");
			cameraPosZ1 = nbt.m_128459_("cameraPosZ1");
			cameraPosX2 = nbt.m_128459_("cameraPosX2");
			cameraPosY2 = nbt.m_128459_("cameraPosY2");
			cameraPosZ2 = nbt.m_128459_("cameraPosZ2");
			cameraPosX3 = nbt.m_128459_("cameraPosX3");
			cameraPosY3 = nbt.m_128459_("cameraPosY3");
			cameraPosZ3 = nbt.m_128459_("cameraPosZ3");
			cameraPosX4 = nbt.m_128459_("cameraPosX4");
			cameraPosY4 = nbt.m_128459_("cameraPosY4");
			cameraPosZ4 = nbt.m_128459_("cameraPosZ4");
			cameraPosX5 = nbt.m_128459_("cameraPosX5");
			cameraPosY5 = nbt.m_128459_("cameraPosY5");
			cameraPosZ5 = nbt.m_128459_("cameraPosZ5");
			cameraPosX6 = nbt.m_128459_("cameraPosX6");
			cameraPosY6 = nbt.m_128459_("cameraPosY6");
			cameraPosZ6 = nbt.m_128459_("cameraPosZ6");
			cameraNumber = nbt.m_128459_("cameraNumber");
			cameraZoomLevel = nbt.m_128459_("cameraZoomLevel");
			cameraPositionX = nbt.m_128459_("cameraPositionX");
			cameraPositionY = nbt.m_128459_("cameraPositionY");
			cameraPositionZ = nbt.m_128459_("cameraPositionZ");
			cameraViewPositionX = nbt.m_128459_("cameraViewPositionX");
			cameraViewPositionY = nbt.m_128459_("cameraViewPositionY");
			cameraViewPositionZ = nbt.m_128459_("cameraViewPositionZ");
			cameraDistanceX = nbt.m_128459_("cameraDistanceX");
			cameraDistanceY = nbt.m_128459_("cameraDistanceY");
			cameraDistanceZ = nbt.m_128459_("cameraDistanceZ");
			cameraViewFrame = nbt.m_128459_("cameraViewFrame");
			bloodOverlayTime = nbt.m_128459_("bloodOverlayTime");
			monitorLastCamera = nbt.m_128459_("monitorLastCamera");
			savedPositionX = nbt.m_128459_("savedPositionX");
			savedPositionY = nbt.m_128459_("savedPositionY");
			savedPositionZ = nbt.m_128459_("savedPositionZ");
			savedYawRotation = nbt.m_128459_("savedYawRotation");
			savedPtichRotation = nbt.m_128459_("savedPtichRotation");
			droneWeaponSpeed = nbt.m_128459_("droneWeaponSpeed");
			droneSpeed = nbt.m_128459_("droneSpeed");
			droneDirection = nbt.m_128459_("droneDirection");
			droneMovementDelay = nbt.m_128459_("droneMovementDelay");
			droneInventorySlotSelector = nbt.m_128459_("droneInventorySlotSelector");
			playerName = nbt.m_128461_("playerName");
			cameraOverlayMode = nbt.m_128461_("cameraOverlayMode");
			cameraName = nbt.m_128461_("cameraName");
			LocConnections = nbt.m_128461_("LocConnections");
			textFieldName = nbt.m_128461_("textFieldName");
			savedGamemode = nbt.m_128461_("savedGamemode");
			droneAction = nbt.m_128461_("droneAction");
			droneInventorySlotItemName = nbt.m_128461_("droneInventorySlotItemName");
			newPlayer = nbt.m_128471_("newPlayer");
			IsPlayerViewingCammer = nbt.m_128471_("IsPlayerViewingCammer");
			playerViewingDrone = nbt.m_128471_("playerViewingDrone");
			droneActionLocked = nbt.m_128471_("droneActionLocked");
			monitorHasCamera1 = nbt.m_128471_("monitorHasCamera1");
			monitorHasCamera2 = nbt.m_128471_("monitorHasCamera2");
			monitorHasCamera3 = nbt.m_128471_("monitorHasCamera3");
			monitorHasCamera4 = nbt.m_128471_("monitorHasCamera4");
			monitorHasCamera5 = nbt.m_128471_("monitorHasCamera5");
			monitorHasCamera6 = nbt.m_128471_("monitorHasCamera6");
		}
	}

	/**
	 * Carries one PlayerVariables record from the server to a player's client.
	 */
	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		/**
		 * Decoder: reads a CompoundTag with m_130260_ and loads it into a new record; it must
		 * mirror the m_130079_ write in buffer.
		 */
		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		/**
		 * Sending side: keeps the caller's record without copying it.
		 */
		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		/**
		 * Encoder: writes the record as one CompoundTag; writeNBT always builds a CompoundTag, so
		 * the cast holds.
		 */
		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The update is deferred with enqueueWork to the game thread instead of running inside
			// this call.
			context.enqueueWork(() -> {
				// Applies only when the reception side is not the server, because the update goes
				// to the local client player through Minecraft.m_91087_().
				if (!context.getDirection().getReceptionSide().isServer()) {
					// If the local player has no capability, orElse yields a detached record and
					// the received values are dropped.
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					// Copies values into the existing client record through an NBT round trip
					// instead of swapping objects, so code holding that record sees the new
					// values.
					variables.readNBT(message.data.writeNBT());
				}
			});
			// Marked handled immediately, before the queued update has run.
			context.setPacketHandled(true);
		}
	}
}
