// Stand-in for the game: a player, with profile, inventory, abilities, permission level, open menu and messages shown to it.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
	private final GameProfile profile;
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	private int permissionLevel;
	/** The menu of the player's own inventory. */
	public final InventoryMenu f_36095_;
	/** The open menu (the inventory menu when none is open). */
	public AbstractContainerMenu f_36096_;

	public Player(Level level, GameProfile profile) {
		super(EntityType.f_20532_, level);
		this.profile = profile;
		this.f_36095_ = new InventoryMenu(inventory, !level.m_5776_(), this);
		this.f_36096_ = f_36095_;
	}

	public GameProfile m_36316_() {
		return profile;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(profile.getName());
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	/** The game mode on this side (survival unless the side says otherwise). */
	public GameType gameType() {
		// Always survival here, so creative and spectator checks are false; in Minecraft each
		// side's player reports its real game mode.
		return GameType.SURVIVAL;
	}

	public boolean m_7500_() {
		return gameType() == GameType.CREATIVE;
	}

	public boolean m_5833_() {
		return gameType() == GameType.SPECTATOR;
	}

	// ---- hands: the main hand is the selected hotbar slot ----

	@Override
	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? inventory.m_36056_() : super.m_21120_(hand);
	}

	@Override
	public void m_21008_(InteractionHand hand, ItemStack stack) {
		if (hand == InteractionHand.MAIN_HAND)
			inventory.m_6836_(inventory.f_35977_, stack);
		else
			super.m_21008_(hand, stack);
	}

	// ---- permissions and messages ----

	public void setPermissionLevel(int permissionLevel) {
		this.permissionLevel = permissionLevel;
	}

	@Override
	public boolean m_20310_(int level) {
		return permissionLevel >= level;
	}

	public void m_5661_(Component message, boolean actionBar) {
	}

	public void displayClientMessage(Component message, boolean actionBar) {
		m_5661_(message, actionBar);
	}

	// ---- menus ----

	/** Closes the open menu, back to the inventory menu. */
	public void m_6915_() {
		f_36096_.m_6877_(this);
		f_36096_ = f_36095_;
	}

	// ---- ticking ----

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (f_36096_ != f_36095_ && !f_36096_.m_6875_(this))
			m_6915_();
		for (int i = 0; i < inventory.m_6643_(); i++) {
			ItemStack stack = inventory.m_8020_(i);
			if (!stack.m_41619_())
				stack.m_41720_().m_6883_(stack, m_9236_(), this, i, i == inventory.f_35977_);
		}
	}

	/** Creative and spectator players take no damage. */
	@Override
	public boolean m_6469_(net.minecraft.world.damagesource.DamageSource source, float amount) {
		return !abilities.f_35934_ && super.m_6469_(source, amount);
	}

	/** A player who dies stays in the level until respawned. */
	@Override
	public void m_6667_(net.minecraft.world.damagesource.DamageSource source) {
	}
}
