package hob.tools;

import java.awt.TextField;
import java.awt.event.TextEvent;

/**
 * Input filter of text fields.
 */
public class TFHandler
{
	/**
	 * Keeps the field's text within maxLen characters; type 1 allows digits only.
	 */
	public static void register(final TextField tf, final int type, final int maxLen)
	{
		tf.addTextListener((TextEvent e) -> {
			String text = tf.getText();
			String ok = type == 1 ? text.replaceAll("[^0-9]", "") : text;
			if (ok.length() > maxLen)
				ok = ok.substring(0, maxLen);
			if (!ok.equals(text))
			{
				int pos = Math.min(tf.getCaretPosition(), ok.length());
				tf.setText(ok);
				tf.setCaretPosition(pos);
			}
		});
	}
}
