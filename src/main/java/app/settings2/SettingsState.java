/*
 * A serializable holder for settings values: eight texts, six nullable Boolean choices and six
 * primitive flags.
 */
package app.settings2;

import java.io.Serializable;

public final class SettingsState implements Serializable {
    public String thirdText;
    public String fourthText;
    public String fifthText;
    public String sixthText;
    public String seventhText;
    public String eighthText;
    /**
     * The boxed Boolean choices and the String texts start as null when not set.
     */
    public Boolean firstChoice;
    public Boolean secondChoice;
    public Boolean thirdChoice;
    public String firstText;
    public Boolean fourthChoice;
    public String secondText;
    public Boolean fifthChoice;
    public Boolean sixthChoice;
    /**
     * All six primitive flags start as true, so a new instance has every flag on.
     */
    public boolean firstFlag = true;
    public boolean secondFlag = true;
    public boolean thirdFlag = true;
    public boolean fourthFlag = true;
    public boolean fifthFlag = true;
    public boolean sixthFlag = true;
}
