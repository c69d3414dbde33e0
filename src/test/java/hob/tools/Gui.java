package hob.tools;

import java.awt.Button;
import java.awt.Checkbox;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;
import java.util.function.Predicate;

/** Answers modal dialogs from another thread: finds their windows and uses their controls. */
public class Gui
{
	public interface Step
	{
		void run() throws Exception;
	}

	/** Runs the step on a thread of its own (while the test thread shows a modal dialog). */
	public static Future<Void> async(Step step)
	{
		return CompletableFuture.runAsync(() -> {
			try
			{
				step.run();
			}
			catch (Throwable e)
			{
				// a failed answer closes the dialogs, so the test fails instead of waiting
				e.printStackTrace();
				for (Window w : Window.getWindows())
					w.dispose();
				throw new RuntimeException(e);
			}
		});
	}

	/** Waits for a showing window that holds a component matching the predicate. */
	public static Window window(Predicate<Component> has) throws Exception
	{
		for (int i = 0; i < 200; i++)
		{
			for (Window w : Window.getWindows())
				if (w.isShowing() && !all(w, Component.class, has).isEmpty())
				{
					Thread.sleep(200);
					return w;
				}
			Thread.sleep(50);
		}
		throw new AssertionError("no such window");
	}

	public static Window window(String buttonLabel) throws Exception
	{
		return window(c -> c instanceof Button && ((Button) c).getLabel().equals(buttonLabel));
	}

	/** The message box's text (the window showing it must be open). */
	public static Window messageBox(String text) throws Exception
	{
		return window(c -> c instanceof WrapLabel && field(c, "m_text").equals(text));
	}

	public static <T extends Component> List<T> all(Container c, Class<T> type, Predicate<Component> has)
	{
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents())
		{
			if (type.isInstance(child) && has.test(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type, has));
		}
		return found;
	}

	/** Presses the button (without waiting for what it does). */
	public static void press(Window w, String label) throws Exception
	{
		Button b = all(w, Button.class, c -> ((Button) c).getLabel().equals(label)).get(0);
		// not waited for: the button may open a modal dialog
		EventQueue.invokeLater(() -> b.dispatchEvent(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getActionCommand())));
	}

	public static void text(Window w, int index, String text) throws Exception
	{
		TextField tf = all(w, TextField.class, c -> true).get(index);
		EventQueue.invokeAndWait(() -> tf.setText(text));
	}

	public static void check(Window w, String label) throws Exception
	{
		Checkbox cb = all(w, Checkbox.class, c -> label.equals(((Checkbox) c).getLabel())).get(0);
		EventQueue.invokeAndWait(() -> {
			cb.setState(true);
			cb.dispatchEvent(new ItemEvent(cb, ItemEvent.ITEM_STATE_CHANGED, label, ItemEvent.SELECTED));
		});
	}

	public static Object field(Object o, String name)
	{
		try
		{
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
	}
}
