/*
 * Holds a serializable set of search settings: string values paired with nullable Boolean
 * switches, plus six primitive flags that all start as true.
 */
package app.config;

import java.io.Serializable;

public final class SearchOptions implements Serializable {
    public String fieldB;

    /**
     * Boxed, so unlike the primitive flags below it can be null when never set.
     */
    public Boolean enabledB;
    public String fieldC;

    public Boolean enabledC;
    public String fieldD;

    public Boolean enabledD;
    public String fieldE;

    public Boolean enabledE;
    public String fieldF;

    public Boolean enabledF;
    public String fieldG;
    public String textT;

    public Boolean enabledA;
    public boolean flagE = true;
    public String textW;
    public boolean flagQ = true;
    public boolean flagS = true;
    public boolean flagV = true;
    public boolean flagY = true;
    public boolean flagA = true;
}
