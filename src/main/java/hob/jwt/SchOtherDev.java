/*
 * Public fields hold the sound, microphone, Twain, smart card and video settings. onDefault resets
 * most of them. save hands this object and a new instance of the class to the inherited save.
 */
package hob.jwt;

import hob.lau.SchemeJWT;
import hob.tools.PNode;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

public class SchOtherDev extends SchemeJWT implements Serializable{

    //sound
    public boolean useAudio;
    public int audio;
    public int soundQuality;
    public int soundTransmission;
    
    //microphone
    public boolean bEnableRec;
    public int play;
    public int playQual;
    public int rec;
    public int recQual;
    
    //Twain
    public boolean twainRedirect;
    
    //smart card
    public boolean smartCard;
    
    //video
    public boolean boc_use_video_redirection;
    
    public SchOtherDev() {
        
        // Passes type code 9 to the base class as a short. The other scheme classes shown here
        // pass 5, 4 and 7.
        super((short) 9);
    }
    
    @Override
    public void onDefault(){
    	// useAudio, twainRedirect and smartCard are not assigned here, so a reset leaves them
    	// unchanged. bEnableRec is the only flag this reset turns on.
    	this.audio = 0;
    	this.soundQuality = 0;
    	this.soundTransmission = 0;
    	this.bEnableRec = true;
    	this.play = 0;
    	this.playQual = 0;
    	this.rec = 0;
    	this.recQual = 0;
        this.boc_use_video_redirection = false;
    }

    public void save(PNode node, boolean bop_dsp_default) throws InvocationTargetException, IllegalAccessException {
        super.save(node, new SchOtherDev(), bop_dsp_default);
    }
    
}
