/*
 * Start and end of the current password. UsuarioTO copies them from the user record, and a
 * non-null end date forces a password change.
 */
package br.com.mivalin.core.acesso;

import java.io.Serializable;
import java.util.Date;

/** Password validity of the logged user. */
public class SenhaTO implements Serializable {

    private Date dataInicio;
    private Date dataFim;

    public void setDataInicio(Date dataInicio) { this.dataInicio = dataInicio; }
    public Date getDataFim() { return dataFim; }
    public void setDataFim(Date dataFim) { this.dataFim = dataFim; }
}
