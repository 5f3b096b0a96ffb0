// Stand-in for the br.com.pelveria framework, which can't be had: help of the current page.
package br.com.pelveria.faces.help;

public interface IHelpData {
    String getUrlVideo();
}
