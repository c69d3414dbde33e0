/*
 * English texts of the tool messages and help folders, stored by key through put; CHM.msgFormat
 * fills in {0} and {1}, and ProveAid passes min and max for them.
 */
package hob.tools.res;

import hob.tools.HashtableResourceBundle;

public class ResTools_en extends HashtableResourceBundle {

    protected final void getContents() {
        put("\u0100", "OK");
        put("\u0101", "Cancel");
        put("\u0102", "Yes");
        put("\u0103", "No");
        put("\u0104", "Help");
        put("\u011b", "Copy{0} of {1}");
        // ProveAid picks this key when the field's text is empty.
        put("\u0503", "This field must not be empty.");
        put("\u0504", "Please enter {0} to {1} characters.");
        put("\u0505", "Please enter a number from {0} to {1}.");
        put("\u0507", "Communication error {0}.");
        put("\u0508", "Error {0}: {1}");
        put("HELPBASE", "help/en/JTerm/Content/");
        put("SHRHELPBASE", "help/en/JTerm/Content/shared/");
    }
}
