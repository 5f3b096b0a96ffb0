package br.com.mivalin.core.acesso;

import java.io.Serializable;
import java.util.Date;

/** Validade da senha do usuário logado. */
public class SenhaTO implements Serializable {

    private Date dataInicio;
    private Date dataFim;

    public void setDataInicio(Date dataInicio) { this.dataInicio = dataInicio; }
    public Date getDataFim() { return dataFim; }
    public void setDataFim(Date dataFim) { this.dataFim = dataFim; }
}
