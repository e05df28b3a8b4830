package net.rensavo.cctvcraft.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.rensavo.cctvcraft.init.CctvcraftModBlockEntities;

/**
 * Stores nothing itself. Its only state is the persistent data the procedures use, which is why
 * the update tag below is the full saved compound.
 */
public class DroneChargerBlockEntity extends BlockEntity {
	public DroneChargerBlockEntity(BlockPos position, BlockState state) {
		super(CctvcraftModBlockEntities.DRONE_CHARGER.get(), position, state);
	}

	// The persistent data travels with the update tag, so screens on the client read the same keys.
	@Override
	public ClientboundBlockEntityDataPacket m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187480_();
	}
}
