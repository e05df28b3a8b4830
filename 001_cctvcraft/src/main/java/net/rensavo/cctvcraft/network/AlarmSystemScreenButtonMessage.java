/*
 * Carries a press on the alarm system screen from client to server and runs the matching action
 * there. A message holds a button number and a block position as four ints; buffer writes them and
 * the buffer constructor reads them back in the same order. The handler queues the work, takes the
 * sending player and passes the values to handleButtonAction. That method stops unless the
 * position passes the world check, then picks one of fourteen procedures by button number.
 * registerMessage hands the encoder, decoder and handler to the mod's network setup during common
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
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenAButtonClickedProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenAllOffButtonActionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenAllOnButtonActionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenBackButtonActionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenNextButtonActionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenOverrideOffButtonScriptProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenOverrideOnButtonScriptProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenSingleOffButtonActionProcedure;
import net.rensavo.cctvcraft.procedures.AlarmSystemScreenSingleOnButtonActionProcedure;
import net.rensavo.cctvcraft.world.inventory.AlarmSystemScreenMenu;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class AlarmSystemScreenButtonMessage {
	/**
	 * Button number first, then block coordinates; all four travel as plain ints, 16 bytes per
	 * message.
	 */
	private final int buttonID, x, y, z;

	/**
	 * Decoder: reads the ints in the order buffer writes them. Swapping two reads would, for
	 * example, turn button 3 at x 100 into button 100 at x 3.
	 */
	public AlarmSystemScreenButtonMessage(FriendlyByteBuf buffer) {
		this.buttonID = buffer.readInt();
		this.x = buffer.readInt();
		this.y = buffer.readInt();
		this.z = buffer.readInt();
	}

	public AlarmSystemScreenButtonMessage(int buttonID, int x, int y, int z) {
		this.buttonID = buttonID;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public static void buffer(AlarmSystemScreenButtonMessage message, FriendlyByteBuf buffer) {
		buffer.writeInt(message.buttonID);
		buffer.writeInt(message.x);
		buffer.writeInt(message.y);
		buffer.writeInt(message.z);
	}

	/**
	 * enqueueWork moves the action onto the main game thread, so the procedures change the world
	 * off the network thread. setPacketHandled is called right after queueing, without waiting for
	 * the work to run.
	 */
	public static void handler(AlarmSystemScreenButtonMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
		NetworkEvent.Context context = contextSupplier.get();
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

	/**
	 * The ids 0 to 13 each match one branch, since the tests use distinct constants; any other id,
	 * such as 14 or -1, passes the check and does nothing. The coordinates serve only the check
	 * here, not the procedures.
	 */
	public static void handleButtonAction(Player entity, int buttonID, int x, int y, int z) {
		Level world = entity.m_9236_();
		HashMap guistate = AlarmSystemScreenMenu.guistate;
		// security measure to prevent arbitrary chunk generation
		if (!world.m_46805_(new BlockPos(x, y, z)))
			return;
		if (buttonID == 0) {
			AlarmSystemScreenAllOnButtonActionProcedure.execute(world, entity);
		}
		if (buttonID == 1) {
			AlarmSystemScreenAllOffButtonActionProcedure.execute(world, entity);
		}
		if (buttonID == 2) {
			AlarmSystemScreenSingleOnButtonActionProcedure.execute(world, entity);
		}
		if (buttonID == 3) {
			AlarmSystemScreenSingleOffButtonActionProcedure.execute(world, entity);
		}
		if (buttonID == 4) {
			AlarmSystemScreenBackButtonActionProcedure.execute(world, entity);
		}
		if (buttonID == 5) {
			AlarmSystemScreenNextButtonActionProcedure.execute(world, entity);
		}
		if (buttonID == 6) {
			AlarmSystemScreen1ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 7) {
			AlarmSystemScreen2ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 8) {
			AlarmSystemScreen3ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 9) {
			AlarmSystemScreen4ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 10) {
			AlarmSystemScreen5ButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 11) {
			AlarmSystemScreenAButtonClickedProcedure.execute(world, entity);
		}
		if (buttonID == 12) {
			AlarmSystemScreenOverrideOffButtonScriptProcedure.execute(world, entity);
		}
		if (buttonID == 13) {
			AlarmSystemScreenOverrideOnButtonScriptProcedure.execute(world, entity);
		}
	}

	/**
	 * Runs on the mod event bus at common setup. The constructor taking a FriendlyByteBuf is the
	 * decoder, so its reads must keep mirroring buffer.
	 */
	@SubscribeEvent
	public static void registerMessage(FMLCommonSetupEvent event) {
		CctvcraftMod.addNetworkMessage(AlarmSystemScreenButtonMessage.class, AlarmSystemScreenButtonMessage::buffer, AlarmSystemScreenButtonMessage::new, AlarmSystemScreenButtonMessage::handler);
	}
}
