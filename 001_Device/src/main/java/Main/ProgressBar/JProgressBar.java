/*
 * Shows a progress indicator and a label for overlapping tasks by keeping every started message in
 * a list. Start appends a message and displays the newest one. Stop removes a message, then either
 * hides both controls when none remain or shows the last one left.
 */
package Main.ProgressBar;

import java.util.ArrayList;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.scene.control.Label;
import javafx.scene.control.ProgressIndicator;

public class JProgressBar
{

    private final ArrayList<String> messages;
    private final ProgressIndicator progress_indicator;
    private final Label label;
    private final BooleanProperty Active = new SimpleBooleanProperty();

    public boolean isActive()
    {
        return Active.get();
    }

    public void setActive(boolean value)
    {
        Active.set(value);
    }

    public BooleanProperty ActiveProperty()
    {
        return Active;
    }

    public JProgressBar(ProgressIndicator progress_indicator, Label label)
    {
        this.progress_indicator = progress_indicator;
        this.label = label;
        this.messages = new ArrayList<>();
        // Active follows the indicator's visibility, so it turns true on the first Start and false
        // once the last message stops.
        this.Active.bind(progress_indicator.visibleProperty());
    }

    public void Start(String text)
    {
        messages.add(text);
        ShowLast();
    }

    // Shows the most recently started message
    private void ShowLast()
    {
        this.label.setText(this.messages.get(this.messages.size() - 1));
        this.label.setVisible(true);
        this.progress_indicator.setVisible(true);
    }

    public void Stop(String text)
    {
        // Removes only the first equal entry, so a text started twice needs two Stops; an unknown
        // text removes nothing but still rehides or reshows.
        this.messages.remove(text);
        if (this.messages.isEmpty())
        {
            label.setVisible(false);
            progress_indicator.setVisible(false);
        }
        else
        {
            ShowLast();
        }
    }

}
