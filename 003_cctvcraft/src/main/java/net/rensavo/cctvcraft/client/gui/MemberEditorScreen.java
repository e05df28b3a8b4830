/*
 * Client-side container screen for the member editor menu, holding a text field, two buttons and
 * two checkboxes, all built in m_7856_. Each widget is stored in the static guistate map under a
 * prefixed key such as "text:name" or "checkbox:admin". The buttons send MemberEditorButtonMessage
 * with action 0 or 1 plus the block coordinates to the server, and run handleButtonAction on the
 * client too. The message carries no field text or checkbox state. The text field takes key input
 * first while its m_93696_ holds, and it is ticked and drawn by this screen directly.
 */
package net.rensavo.cctvcraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Checkbox;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.rensavo.cctvcraft.CctvcraftMod;
import net.rensavo.cctvcraft.network.MemberEditorButtonMessage;
import net.rensavo.cctvcraft.world.inventory.MemberEditorMenu;

public class MemberEditorScreen extends AbstractContainerScreen<MemberEditorMenu> {
    /**
     * This is the same static map object as MemberEditorMenu.guistate. It is shared by all
     * instances, and it is where the widgets created in m_7856_ are exposed.
     */
    private final static HashMap<String, Object> guistate = MemberEditorMenu.guistate;
    private final Level world;
    private final int x, y, z;
    private final Player entity;
    /**
     * name stays null until m_7856_ runs. m_86412_, m_7933_ and m_181908_ all dereference it, so
     * they depend on m_7856_ having been called first.
     */
    EditBox name;
    Checkbox remove;
    Checkbox admin;
    Button button_enter;
    Button button_empty;

    public MemberEditorScreen(MemberEditorMenu container, Inventory inventory, Component text) {
        super(container, inventory, text);
        this.world = container.world;
        this.x = container.x;
        this.y = container.y;
        this.z = container.z;
        this.entity = container.entity;
        this.f_97726_ = 176;
        this.f_97727_ = 100;
    }
    
    private static final ResourceLocation texture = new ResourceLocation("cctvcraft:textures/screens/member_editor.png");

    @Override
    public void m_86412_(PoseStack ms, int mouseX, int mouseY, float partialTicks) {
        this.m_7333_(ms);
        super.m_86412_(ms, mouseX, mouseY, partialTicks);
        this.m_7025_(ms, mouseX, mouseY);
        // name is registered with m_7787_ instead of m_142416_ like the other widgets, and it is
        // drawn here by hand after everything else.
        this.name.m_86412_(ms, mouseX, mouseY, partialTicks);
    }

    @Override
    protected void m_7286_(PoseStack ms, float partialTicks, int gx, int gy) {
        RenderSystem.m_157429_(1f, 1f, 1f, 1f);
        RenderSystem.m_69478_();
        RenderSystem.m_69453_();
        RenderSystem.m_157456_(0, texture);
        this.m_93133_(ms, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
        RenderSystem.m_69461_();
    }

    @Override
    public boolean m_7933_(int key, int b, int c) {
        // Key code 256 is checked before the field's state, so it takes effect even while the
        // field receives keys.
        if (key == 256) {
            this.f_96541_.f_91074_.m_6915_();
            return true;
        }
        // While name.m_93696_() is true, every other key goes to the field, and its result is
        // returned unchanged. The superclass handler is skipped even when the field returns false.
        if (name.m_93696_())
            return name.m_7933_(key, b, c);
        return super.m_7933_(key, b, c);
    }

    @Override
    public void m_181908_() {
        super.m_181908_();
        // name.m_94120_ runs once per m_181908_ call, after the superclass step.
        name.m_94120_();
    }

    @Override
    protected void m_7027_(PoseStack poseStack, int mouseX, int mouseY) {
        this.f_96547_.m_92889_(poseStack, Component.m_237115_("gui.cctvcraft.member_editor.label_member_editor"), 6, 7, -12566464);
    }

    @Override
    public void m_7379_() {
        super.m_7379_();
    }

    @Override
    public void m_7856_() {
        super.m_7856_();
        // The instance initializer sets m_94167_ to the translated name before any text exists,
        // which matches the empty case that the two overrides below maintain.
        name = new EditBox(this.f_96547_, this.f_97735_ + 6, this.f_97736_ + 19, 162, 20, Component.m_237115_("gui.cctvcraft.member_editor.name")) {{
            m_94167_(Component.m_237115_("gui.cctvcraft.member_editor.name").getString());
        }
            
            @Override
            public void m_94164_(String value) {
                super.m_94164_(value);
                if (m_94155_().isEmpty())
                    m_94167_(Component.m_237115_("gui.cctvcraft.member_editor.name").getString());
                else
                    m_94167_(null);
            }

            @Override
            public void m_94192_(int pos) {
                super.m_94192_(pos);
                if (m_94155_().isEmpty())
                    m_94167_(Component.m_237115_("gui.cctvcraft.member_editor.name").getString());
                else
                    m_94167_(null);
            }
        };
        name.m_94199_(32767);
        guistate.put("text:name", name);
        this.m_7787_(this.name);
        // button_enter sends action 0 and button_empty sends action 1. Each sends its id with x,
        // y, z to the server and then calls handleButtonAction locally with entity and the same
        // values.
        button_enter = Button.m_253074_(Component.m_237115_("gui.cctvcraft.member_editor.button_enter"), e -> {
            CctvcraftMod.PACKET_HANDLER.sendToServer(new MemberEditorButtonMessage(0, x, y, z));
            MemberEditorButtonMessage.handleButtonAction(entity, 0, x, y, z);
        }).m_252987_(this.f_97735_ + 6, this.f_97736_ + 44, 63, 20).m_253136_();
        guistate.put("button:button_enter", button_enter);
        this.m_142416_(button_enter);
        button_empty = Button.m_253074_(Component.m_237115_("gui.cctvcraft.member_editor.button_empty"), e -> {
            CctvcraftMod.PACKET_HANDLER.sendToServer(new MemberEditorButtonMessage(1, x, y, z));
            MemberEditorButtonMessage.handleButtonAction(entity, 1, x, y, z);
        }).m_252987_(this.f_97735_ + 77, this.f_97736_ + 44, 20, 20).m_253136_();
        guistate.put("button:button_empty", button_empty);
        this.m_142416_(button_empty);
        // Both checkboxes start unchecked, since the last argument is false. They sit at offsets
        // (105,44) and (6,70) from f_97735_, f_97736_, on the same rows as the buttons and below
        // them.
        remove = new Checkbox(this.f_97735_ + 105, this.f_97736_ + 44, 20, 20, Component.m_237115_("gui.cctvcraft.member_editor.remove"), false);
        guistate.put("checkbox:remove", remove);
        this.m_142416_(remove);
        admin = new Checkbox(this.f_97735_ + 6, this.f_97736_ + 70, 20, 20, Component.m_237115_("gui.cctvcraft.member_editor.admin"), false);
        guistate.put("checkbox:admin", admin);
        this.m_142416_(admin);
    }
}
