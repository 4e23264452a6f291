/*
 * Counts timer ticks while a flag is off. startTimer schedules a task that, once per period after
 * the initial delay, increments the shared count whenever enabled is false, and stopTimer cancels
 * the timer and task and resets the count.
 */
package app.util;

import java.util.Timer;
import java.util.TimerTask;

public class PeriodicCounter {  
    public Timer timer = null;  
    public TimerTask timerTask=null;  
  
    public boolean enabled=true;
	
    /**
     * Static, so every instance reads and resets the same total; with the 1000 ms period it
     * roughly counts the seconds spent disabled.
     */
    public static int count =0;
	
	public static int initialDelay = 1000;          //1秒  
    public static int period = 1000; 

	public void setEnabled(boolean enabled) { 
          
        this.enabled = enabled;  
    }  
	 
	public void resetCount(){
		count=0;
	}
  
     
    public void startTimer(){  
        if(timer==null)  
            timer= new Timer();  
  
        if(timerTask==null)  
        {  
            timerTask= new TimerTask() {  
  
                @Override  
                public void run() {  
                    // counts only while disabled
                    if(!enabled){
						count++;
					}  
                }  
            };  
        }  
  
        if(timer !=null&&timerTask !=null)  
        {  
            timer.schedule(timerTask, initialDelay, period);  
        }  
    }  
  
    public void stopTimer(){  
        if (timer != null) {  
            timer.cancel();  
            timer = null;  
        }  
  
        if (timerTask != null) {  
            timerTask.cancel();  
            timerTask = null;  
        }  
        count=0;  
    }
	
	public int getCount(){
		return count;
	}  
}
