/*
 * Settings screen that edits a copy of the current PlayerOpacityConfig with an on/off toggle and a
 * 0 to 100 percent slider. Both controls write straight into draftConfig, and each frame the
 * status line is drawn from the draft. Save passes the draft to PlayerOpacityConfig.apply and
 * returns to the parent. Reset swaps in a newly constructed config and calls method_41843. Cancel
 * returns without applying anything.
 */
package dev.playground.playeropacity.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class PlayerOpacityConfigScreen extends class_437 {
	private static final int CONTROL_WIDTH = 220;
	private static final int CONTROL_HEIGHT = 20;

	private final class_437 parent;
	private PlayerOpacityConfig draftConfig;

	public PlayerOpacityConfigScreen(final class_437 parent) {
		super(class_2561.method_43470("Player Opacity"));
		this.parent = parent;
		this.draftConfig = PlayerOpacityConfig.get().copy();
	}

	@Override
	protected void method_25426() {
		final int left = (this.field_22789 - CONTROL_WIDTH) / 2;
		int y = 74;

		this.method_37063(class_4185.method_46430(this.toggleMessage(), button -> {
			this.draftConfig.enabled = !this.draftConfig.enabled;
			// The button text is built once at creation, so it is set again here after the flag
			// flips, to show On or Off.
			button.method_25355(this.toggleMessage());
		}).method_46434(left, y, CONTROL_WIDTH, CONTROL_HEIGHT).method_46431());

		// The slider sits 28 pixels below the toggle: the toggle's 20-pixel height plus an 8-pixel
		// gap.
		y += 28;
		this.method_37063(new OpacitySliderButton(
			left,
			y,
			CONTROL_WIDTH,
			CONTROL_HEIGHT,
			this.draftConfig.opacity,
			value -> this.draftConfig.opacity = value
		));

		// The three 68-wide buttons at left, left + 76 and left + 152 leave 8-pixel gaps and end
		// at left + 220, matching the control width. They sit 32 pixels above the bottom edge.
		final int buttonY = this.field_22790 - 32;
		this.method_37063(class_4185.method_46430(class_2561.method_43470("Save"), button -> {
			PlayerOpacityConfig.apply(this.draftConfig);
			this.method_25419();
		}).method_46434(left, buttonY, 68, CONTROL_HEIGHT).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Reset"), button -> {
			this.draftConfig = new PlayerOpacityConfig();
			this.method_41843();
		}).method_46434(left + 76, buttonY, 68, CONTROL_HEIGHT).method_46431());

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> this.method_25419())
			.method_46434(left + 152, buttonY, 68, CONTROL_HEIGHT)
			.method_46431());
	}

	@Override
	public void method_25394(final class_332 graphics, final int mouseX, final int mouseY, final float partialTick) {
		super.method_25394(graphics, mouseX, mouseY, partialTick);
		graphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 20, 0xFFFFFFFF);
		graphics.method_25300(this.field_22793, "Applies to player models, armor, held items, hurt tint, and F3+B hitboxes.", this.field_22789 / 2, 42, 0xFFCFCFCF);
		// Reads the draft, so this line follows the toggle and slider before anything is saved,
		// for example "Current state: Enabled at 35%".
		graphics.method_25300(
			this.field_22793,
			"Current state: " + (this.draftConfig.enabled ? "Enabled" : "Disabled") + " at " + this.draftConfig.opacity + "%",
			this.field_22789 / 2,
			56,
			0xFFFFFFFF
		);
	}

	@Override
	public void method_25419() {
		if (this.field_22787 != null) {
			this.field_22787.method_1507(this.parent);
		}
	}

	private class_2561 toggleMessage() {
		return class_2561.method_43470("Transparency: " + (this.draftConfig.enabled ? "On" : "Off"));
	}
}
