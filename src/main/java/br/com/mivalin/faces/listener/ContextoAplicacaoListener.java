/*
 * Logs the start and end of the web application. At startup it also stores two application-wide
 * attributes that views can read on every request: ambienteHomologacao, taken from
 * MivalinInformation, and showChangeUser, which is always true.
 */
package br.com.mivalin.faces.listener;

import br.com.mivalin.core.util.MivalinInformation;
import br.com.pelveria.util.LogUtils;

import jakarta.servlet.ServletContextEvent;
import jakarta.servlet.ServletContextListener;
import jakarta.servlet.annotation.WebListener;

@WebListener
public class ContextoAplicacaoListener implements ServletContextListener {

    @Override
    public void contextInitialized(ServletContextEvent servletContextEvent) {
        LogUtils.warning("INICIO APLICACAO");
        servletContextEvent.getServletContext().setAttribute("ambienteHomologacao", MivalinInformation.isAmbienteHomologacao());
        servletContextEvent.getServletContext().setAttribute("showChangeUser", Boolean.TRUE);
    }

    @Override
    public void contextDestroyed(ServletContextEvent servletContextEvent) {
        LogUtils.warning("FIM APLICACAO");
    }

}
