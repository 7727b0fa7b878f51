/*
 * Drives periodic polling of a device with two endless timelines, each started after a three
 * second delay. The first repeats the caller's key frame. The second starts an SD command service
 * writing into the status part's SD response. Start must run before Restart, RestartDateTime or
 * Stop, which use the timelines it creates.
 */
package Device.Panel;

import Device.JProtocol;
import Device.Panel.Commands.JPanelSDService;

import Main.JLoggable;

import javafx.animation.KeyFrame;
import javafx.animation.Timeline;
import javafx.util.Duration;

public class JOnLineEngine
{
    private Timeline timeline;           
    private Timeline date_time_timeline; 
    
    public void Start(KeyFrame key_frame, 
                      JStatusPart status_part,
                      JProtocol protocol,
                      JLoggable loggable)
    {   
        timeline = new Timeline();
        timeline.setCycleCount(Timeline.INDEFINITE);    
        timeline.setDelay(Duration.seconds(3.0));
        // The key frame's own time sets the length of each polling cycle.
        timeline.getKeyFrames().add(key_frame);
        timeline.play();
        
        // Sends the SD command at the start of every 30 second cycle
        date_time_timeline = new Timeline(new KeyFrame(Duration.millis(0),             ae ->  new JPanelSDService(protocol, status_part.getSd_response(), loggable).start()),
                                          new KeyFrame(Duration.millis(30000)));

        // The empty frame at 30000 ms only sets the length of the SD cycle.
        date_time_timeline.setCycleCount(Timeline.INDEFINITE);
        date_time_timeline.setDelay(Duration.seconds(3.0)); 
        date_time_timeline.play();         
    }   
    
    public void Restart()
    {
        timeline.playFromStart();
        date_time_timeline.playFromStart();
    }
    
    public void RestartDateTime()
    {
        // Restarts only the SD cycle and leaves the polling timeline running as it was.
        date_time_timeline.playFromStart();
    }
    
    public void Stop()
    {
        timeline.stop();
        date_time_timeline.stop();
    }
}
