/*
 * Four-int message, made of a button number and a block position, whose receiving side runs one of
 * five AlarmSystemScreen button procedures for the sending player. buffer writes buttonID, x, y,
 * z, and the buffer constructor reads them in that order. handler unpacks the fields inside queued
 * work and calls handleButtonAction, which guards on the message's position and then picks a
 * procedure by buttonID. registerMessage passes the codec and handler to CctvcraftMod at common
 * setup.
 */
package net.rensavo.cctvcraft.network;

import java.util.HashMap;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.network.NetworkEvent;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreen1ButtonClickedProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreen2ButtonClickedProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreen3ButtonClickedProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreen4ButtonClickedProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreen5ButtonClickedProcedure;
import net.rensavo.cctvcraft.world.inventory.SoundBlockMenuMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class SoundBlockMenuButtonMessage {
	private final int buttonID, x, y, z;

	/**
	 * Decodes buttonID, x, y, z in the order buffer writes them; this constructor must keep that
	 * order.
	 */
	public SoundBlockMenuButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public SoundBlockMenuButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(SoundBlockMenuButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	public static void handler(SoundBlockMenuButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
		// Runs on the main thread, and the fields are read out of the message there.
		context.enqueueWork(() -> {
			Player entity = context.getSender();
			int buttonID = message.buttonID;
			int x = message.x;
			int y = message.y;
			int z = message.z;
			handleButtonAction(entity, buttonID, x, y, z);
		});
		context.setPacketHandled(true);
	}

	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		// Unlike the key messages, the guard here checks the coordinates sent in the message, not
		// the player's position. The procedures themselves receive only the world and the entity.
		Level world = entity.m_9236_();
		HashMap guistate = SoundBlockMenuMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		// The sound block's right-click stored its position in posX/Y/Z, which these procedures write
		// the soundName to: alarm, future, short, sifi, siren.
		if (buttonID == 0) {
			AlarmSystemScreen1ButtonClickedProcedure.execute(world, entity);
		}
		// These are separate ifs rather than else-if, but the IDs are distinct, so at most one
		// procedure runs. An ID outside 0 to 4, such as 5, runs none.
		if (buttonID == 1) {
			AlarmSystemScreen2ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			AlarmSystemScreen3ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			AlarmSystemScreen4ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			AlarmSystemScreen5ButtonClickedProcedure.execute(world, entity);
		}
	}

	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CctvcraftMod.addNetworkMessage(SoundBlockMenuButtonMessage.class, SoundBlockMenuButtonMessage::buffer, SoundBlockMenuButtonMessage::new, SoundBlockMenuButtonMessage::handler);
	}
}
