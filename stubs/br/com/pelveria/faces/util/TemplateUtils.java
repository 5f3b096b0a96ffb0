// Stand-in for the br.com.pelveria framework, which can't be had: template changes from controllers.
package br.com.pelveria.faces.util;

import org.primefaces.PrimeFaces;

public final class TemplateUtils {

    // Hides the template's user-profile area (elements with style class pelveria-profile).
    public static void hideProfile() { PrimeFaces.current().executeScript("$('.pelveria-profile').hide()"); }
}
