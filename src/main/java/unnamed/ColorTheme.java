package unnamed;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;

public class ColorTheme {

	/** The background color. */
	protected int backgroundColor;
	/** The foreground color. */
	protected int foregroundColor;
	/** The alternate background color */
	protected int altBackgroundColor;
	/** The alternate foreground color */    
	protected int altForegroundColor;
	/** The separator color. */
	protected int separatorColor;
	/** The disabled color. */
	protected int disabledColor;
	/** The border color. */
	protected int borderColor;

	/**
	 * Instantiates a new color theme.
	 */
	public ColorTheme() {
		// All six display colors are read; the border color is fetched but not stored.
		backgroundColor = MainMidlet.display.getColor(Display.COLOR_BACKGROUND);
		foregroundColor = MainMidlet.display.getColor(Display.COLOR_HIGHLIGHTED_BACKGROUND);
    	
		altBackgroundColor = MainMidlet.display.getColor(Display.COLOR_FOREGROUND);
		altForegroundColor = MainMidlet.display.getColor(Display.COLOR_HIGHLIGHTED_FOREGROUND);
    	
		MainMidlet.display.getColor(Display.COLOR_BORDER);
		separatorColor = MainMidlet.display.getColor(Display.COLOR_HIGHLIGHTED_BORDER);
		disabledColor = 0xB2B2B2;
		borderColor = 0xFFFFFF;
	}

	/**
	 * Returns the background color.
	 * 
	 * @return the background color
	 */
	public final int getBackgroundColor() {
		// When background and alternate background match, the pair falls back to white on black so
		// the two stay distinguishable.
		if (backgroundColor == altBackgroundColor) {
			return 0xFFFFFF;
		}
		return backgroundColor;
	}

	/**
	 * Returns the foreground color.
	 * 
	 * @return the foreground color
	 */
	public final int getForegroundColor() {
		// When foreground and alternate foreground match, this returns black and the alternate
		// returns white, so the two never coincide.
		if (foregroundColor == altForegroundColor) {
			return 0x000000;
		}
		return foregroundColor;
	}

	/**
	 * Returns the foreground color to be used for disabled elements.
	 * 
	 * @return Disabled color
	 */
	public final int getDisabledColor() {
		return disabledColor;
	}

	/**
	 * Returns the alternate background color.
	 * 
	 * @return Alternate background color
	 */
	public final int getAltBackgroundColor() {
		// Mirrors the fallback in getBackgroundColor, which returns white for the same equality.
		if (backgroundColor == altBackgroundColor) {
			return 0x000000;
		}
		return altBackgroundColor;
	}

	/**
	 * Returns the alternate foreground color.
	 * 
	 * @return Alternate foreground color
	 */
	public final int getAltForegroundColor() {
		// Mirrors the fallback in getForegroundColor, which returns black for the same equality.
		if (foregroundColor == altForegroundColor) {
			return 0xFFFFFF;
		}
		return altForegroundColor;
	}

	/**
	 * Returns the color to be used for separators.
	 * 
	 * @return Separator color
	 */
	public final int getSeparatorColor() {
		return separatorColor;
	}

	/**
	 * Returns the border color.
	 * 
	 * @return Border color
	 */
	public final int getBorderColor() {
		return borderColor;
	}

	/**
	 * Returns the <i>plain</i> font to be used as default.
	 * 
	 * @return <i>Plain</i> font
	 */
	public final Font getPlainFont() {
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	}

	/**
	 * Returns the <i>bold</i> font to be used as default.
	 * 
	 * @return <i>Bold</i> font
	 */
	public final Font getBoldFont() {
		return Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	}
    
}
