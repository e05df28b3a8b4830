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
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		CctvcraftMod.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new, PlayerVariablesSyncMessage::handler);
	}

	@SubscribeEvent
	public static void init(RegisterCapabilitiesEvent event) {
		event.register(PlayerVariables.class);
	}

	@Mod.EventBusSubscriber
	public static class EventBusVariableHandlers {
		@SubscribeEvent
		public static void onPlayerLoggedInSyncPlayerVariables(PlayerEvent.PlayerLoggedInEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void onPlayerRespawnedSyncPlayerVariables(PlayerEvent.PlayerRespawnEvent event) {
			if (!event.getEntity().m_9236_().m_5776_())
				((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables())).syncPlayerVariables(event.getEntity());
		}

		@SubscribeEvent
		public static void clonePlayer(PlayerEvent.Clone event) {
			PlayerVariables original = ((PlayerVariables) event.getOriginal().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			PlayerVariables clone = ((PlayerVariables) event.getEntity().getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
			clone.readNBT(original.writeNBT());
		}
	}

	public static class MapVariables extends SavedData {
		public static final String DATA_NAME = "cctvcraft_mapvars";
		public double maxDistance = 0;

		public static MapVariables load(CompoundTag tag) {
			MapVariables data = new MapVariables();
			data.read(tag);
			return data;
		}

		public void read(CompoundTag nbt) {
			maxDistance = nbt.getDouble("maxDistance");
		}

		@Override
		public CompoundTag save(CompoundTag nbt) {
			nbt.putDouble("maxDistance", maxDistance);
			return nbt;
		}

		static MapVariables clientSide = new MapVariables();

		public static MapVariables get(LevelAccessor world) {
			if (world instanceof ServerLevelAccessor serverLevelAcc) {
				return serverLevelAcc.getLevel().getDataStorage().computeIfAbsent(e -> MapVariables.load(e), MapVariables::new, DATA_NAME);
			} else {
				return clientSide;
			}
		}
	}

	public static final Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = CapabilityManager.get(new CapabilityToken<PlayerVariables>() {
	});

	@Mod.EventBusSubscriber
	private static class PlayerVariablesProvider implements ICapabilitySerializable<Tag> {
		@SubscribeEvent
		public static void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
			if (event.getObject() instanceof Player)
				event.addCapability(new ResourceLocation("cctvcraft", "player_variables"), new PlayerVariablesProvider());
		}

		private final PlayerVariables playerVariables = new PlayerVariables();
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(() -> playerVariables);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}

		@Override
		public Tag serializeNBT() {
			return playerVariables.writeNBT();
		}

		@Override
		public void deserializeNBT(Tag nbt) {
			playerVariables.readNBT(nbt);
		}
	}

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

		public void syncPlayerVariables(Entity entity) {
			if (entity instanceof ServerPlayer serverPlayer)
				CctvcraftMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new PlayerVariablesSyncMessage(this));
		}

		public Tag writeNBT() {
			CompoundTag nbt = new CompoundTag();
			nbt.putDouble("posX", posX);
			nbt.putDouble("posY", posY);
			nbt.putDouble("posZ", posZ);
			nbt.putDouble("monitorPositionX", monitorPositionX);
			nbt.putDouble("monitorPositionY", monitorPositionY);
			nbt.putDouble("monitorPositionZ", monitorPositionZ);
			nbt.putDouble("cameraPosX1", cameraPosX1);
			nbt.putDouble("cameraPosY1", cameraPosY1);
			nbt.putDouble("cameraPosZ1", cameraPosZ1);
			nbt.putDouble("cameraPosX2", cameraPosX2);
			nbt.putDouble("cameraPosY2", cameraPosY2);
			nbt.putDouble("cameraPosZ2", cameraPosZ2);
			nbt.putDouble("cameraPosX3", cameraPosX3);
			nbt.putDouble("cameraPosY3", cameraPosY3);
			nbt.putDouble("cameraPosZ3", cameraPosZ3);
			nbt.putDouble("cameraPosX4", cameraPosX4);
			nbt.putDouble("cameraPosY4", cameraPosY4);
			nbt.putDouble("cameraPosZ4", cameraPosZ4);
			nbt.putDouble("cameraPosX5", cameraPosX5);
			nbt.putDouble("cameraPosY5", cameraPosY5);
			nbt.putDouble("cameraPosZ5", cameraPosZ5);
			nbt.putDouble("cameraPosX6", cameraPosX6);
			nbt.putDouble("cameraPosY6", cameraPosY6);
			nbt.putDouble("cameraPosZ6", cameraPosZ6);
			nbt.putDouble("cameraNumber", cameraNumber);
			nbt.putDouble("cameraZoomLevel", cameraZoomLevel);
			nbt.putDouble("cameraPositionX", cameraPositionX);
			nbt.putDouble("cameraPositionY", cameraPositionY);
			nbt.putDouble("cameraPositionZ", cameraPositionZ);
			nbt.putDouble("cameraViewPositionX", cameraViewPositionX);
			nbt.putDouble("cameraViewPositionY", cameraViewPositionY);
			nbt.putDouble("cameraViewPositionZ", cameraViewPositionZ);
			nbt.putDouble("cameraDistanceX", cameraDistanceX);
			nbt.putDouble("cameraDistanceY", cameraDistanceY);
			nbt.putDouble("cameraDistanceZ", cameraDistanceZ);
			nbt.putDouble("cameraViewFrame", cameraViewFrame);
			nbt.putDouble("bloodOverlayTime", bloodOverlayTime);
			nbt.putDouble("monitorLastCamera", monitorLastCamera);
			nbt.putDouble("savedPositionX", savedPositionX);
			nbt.putDouble("savedPositionY", savedPositionY);
			nbt.putDouble("savedPositionZ", savedPositionZ);
			nbt.putDouble("savedYawRotation", savedYawRotation);
			nbt.putDouble("savedPtichRotation", savedPtichRotation);
			nbt.putDouble("droneWeaponSpeed", droneWeaponSpeed);
			nbt.putDouble("droneSpeed", droneSpeed);
			nbt.putDouble("droneDirection", droneDirection);
			nbt.putDouble("droneMovementDelay", droneMovementDelay);
			nbt.putDouble("droneInventorySlotSelector", droneInventorySlotSelector);
			nbt.putString("playerName", playerName);
			nbt.putString("cameraOverlayMode", cameraOverlayMode);
			nbt.putString("cameraName", cameraName);
			nbt.putString("LocConnections", LocConnections);
			nbt.putString("textFieldName", textFieldName);
			nbt.putString("savedGamemode", savedGamemode);
			nbt.putString("droneAction", droneAction);
			nbt.putString("droneInventorySlotItemName", droneInventorySlotItemName);
			nbt.putBoolean("newPlayer", newPlayer);
			nbt.putBoolean("IsPlayerViewingCammer", IsPlayerViewingCammer);
			nbt.putBoolean("playerViewingDrone", playerViewingDrone);
			nbt.putBoolean("droneActionLocked", droneActionLocked);
			nbt.putBoolean("monitorHasCamera1", monitorHasCamera1);
			nbt.putBoolean("monitorHasCamera2", monitorHasCamera2);
			nbt.putBoolean("monitorHasCamera3", monitorHasCamera3);
			nbt.putBoolean("monitorHasCamera4", monitorHasCamera4);
			nbt.putBoolean("monitorHasCamera5", monitorHasCamera5);
			nbt.putBoolean("monitorHasCamera6", monitorHasCamera6);
			return nbt;
		}

		public void readNBT(Tag Tag) {
			CompoundTag nbt = (CompoundTag) Tag;
			posX = nbt.getDouble("posX");
			posY = nbt.getDouble("posY");
			posZ = nbt.getDouble("posZ");
			monitorPositionX = nbt.getDouble("monitorPositionX");
			monitorPositionY = nbt.getDouble("monitorPositionY");
			monitorPositionZ = nbt.getDouble("monitorPositionZ");
			cameraPosX1 = nbt.getDouble("cameraPosX1");
			cameraPosY1 = nbt.getDouble("cameraPosY1");
			cameraPosZ1 = nbt.getDouble("cameraPosZ1");
			cameraPosX2 = nbt.getDouble("cameraPosX2");
			cameraPosY2 = nbt.getDouble("cameraPosY2");
			cameraPosZ2 = nbt.getDouble("cameraPosZ2");
			cameraPosX3 = nbt.getDouble("cameraPosX3");
			cameraPosY3 = nbt.getDouble("cameraPosY3");
			cameraPosZ3 = nbt.getDouble("cameraPosZ3");
			cameraPosX4 = nbt.getDouble("cameraPosX4");
			cameraPosY4 = nbt.getDouble("cameraPosY4");
			cameraPosZ4 = nbt.getDouble("cameraPosZ4");
			cameraPosX5 = nbt.getDouble("cameraPosX5");
			cameraPosY5 = nbt.getDouble("cameraPosY5");
			cameraPosZ5 = nbt.getDouble("cameraPosZ5");
			cameraPosX6 = nbt.getDouble("cameraPosX6");
			cameraPosY6 = nbt.getDouble("cameraPosY6");
			cameraPosZ6 = nbt.getDouble("cameraPosZ6");
			cameraNumber = nbt.getDouble("cameraNumber");
			cameraZoomLevel = nbt.getDouble("cameraZoomLevel");
			cameraPositionX = nbt.getDouble("cameraPositionX");
			cameraPositionY = nbt.getDouble("cameraPositionY");
			cameraPositionZ = nbt.getDouble("cameraPositionZ");
			cameraViewPositionX = nbt.getDouble("cameraViewPositionX");
			cameraViewPositionY = nbt.getDouble("cameraViewPositionY");
			cameraViewPositionZ = nbt.getDouble("cameraViewPositionZ");
			cameraDistanceX = nbt.getDouble("cameraDistanceX");
			cameraDistanceY = nbt.getDouble("cameraDistanceY");
			cameraDistanceZ = nbt.getDouble("cameraDistanceZ");
			cameraViewFrame = nbt.getDouble("cameraViewFrame");
			bloodOverlayTime = nbt.getDouble("bloodOverlayTime");
			monitorLastCamera = nbt.getDouble("monitorLastCamera");
			savedPositionX = nbt.getDouble("savedPositionX");
			savedPositionY = nbt.getDouble("savedPositionY");
			savedPositionZ = nbt.getDouble("savedPositionZ");
			savedYawRotation = nbt.getDouble("savedYawRotation");
			savedPtichRotation = nbt.getDouble("savedPtichRotation");
			droneWeaponSpeed = nbt.getDouble("droneWeaponSpeed");
			droneSpeed = nbt.getDouble("droneSpeed");
			droneDirection = nbt.getDouble("droneDirection");
			droneMovementDelay = nbt.getDouble("droneMovementDelay");
			droneInventorySlotSelector = nbt.getDouble("droneInventorySlotSelector");
			playerName = nbt.getString("playerName");
			cameraOverlayMode = nbt.getString("cameraOverlayMode");
			cameraName = nbt.getString("cameraName");
			LocConnections = nbt.getString("LocConnections");
			textFieldName = nbt.getString("textFieldName");
			savedGamemode = nbt.getString("savedGamemode");
			droneAction = nbt.getString("droneAction");
			droneInventorySlotItemName = nbt.getString("droneInventorySlotItemName");
			newPlayer = nbt.getBoolean("newPlayer");
			IsPlayerViewingCammer = nbt.getBoolean("IsPlayerViewingCammer");
			playerViewingDrone = nbt.getBoolean("playerViewingDrone");
			droneActionLocked = nbt.getBoolean("droneActionLocked");
			monitorHasCamera1 = nbt.getBoolean("monitorHasCamera1");
			monitorHasCamera2 = nbt.getBoolean("monitorHasCamera2");
			monitorHasCamera3 = nbt.getBoolean("monitorHasCamera3");
			monitorHasCamera4 = nbt.getBoolean("monitorHasCamera4");
			monitorHasCamera5 = nbt.getBoolean("monitorHasCamera5");
			monitorHasCamera6 = nbt.getBoolean("monitorHasCamera6");
		}
	}

	public static class PlayerVariablesSyncMessage {
		private final PlayerVariables data;

		public PlayerVariablesSyncMessage(FriendlyByteBuf buffer) {
			this.data = new PlayerVariables();
			this.data.readNBT(buffer.m_130260_());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, FriendlyByteBuf buffer) {
			buffer.m_130079_((CompoundTag) message.data.writeNBT());
		}

		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				if (!context.getDirection().getReceptionSide().isServer()) {
					PlayerVariables variables = ((PlayerVariables) Minecraft.m_91087_().f_91074_.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables()));
					variables.readNBT(message.data.writeNBT());
				}
			});
			context.setPacketHandled(true);
		}
	}
}
