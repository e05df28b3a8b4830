/*
 * Defines four integer game rules. Each key is built from a rule name, a category and an
 * IntegerValue made from the given number: cctvcraftJammerRange 64, cctvcraftCameraRange 256 and
 * cctvcraftRemoteRange 256 under MISC, and cctvcraftSoundBlockDistance 32 under UPDATES.
 */
package net.rensavo.cctvcraft.init;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class CctvcraftModGameRules {
	public static final GameRules.Key<GameRules.IntegerValue> CCTVCRAFTJAMMERRANGE = GameRules.m_46189_("cctvcraftJammerRange", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_((int) 64));
	public static final GameRules.Key<GameRules.IntegerValue> CCTVCRAFTCAMERARANGE = GameRules.m_46189_("cctvcraftCameraRange", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_((int) 256));
	public static final GameRules.Key<GameRules.IntegerValue> CCTVCRAFTREMOTERANGE = GameRules.m_46189_("cctvcraftRemoteRange", GameRules.Category.MISC, GameRules.IntegerValue.m_46312_((int) 256));
	public static final GameRules.Key<GameRules.IntegerValue> CCTVCRAFTSOUNDBLOCKDISTANCE = GameRules.m_46189_("cctvcraftSoundBlockDistance", GameRules.Category.UPDATES, GameRules.IntegerValue.m_46312_(32));
}
