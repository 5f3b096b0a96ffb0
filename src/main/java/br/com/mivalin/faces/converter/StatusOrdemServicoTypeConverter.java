/*
 * EnumConverter bound to StatusOrdemServicoType, registered under an id that pages must name
 * explicitly.
 */
package br.com.mivalin.faces.converter;

import br.com.mivalin.core.admfis.StatusOrdemServicoType;

import jakarta.faces.convert.EnumConverter;
import jakarta.faces.convert.FacesConverter;

@FacesConverter("statusOrdemServicoTypeConverter")
public class StatusOrdemServicoTypeConverter extends EnumConverter {

    public StatusOrdemServicoTypeConverter() {
        super(StatusOrdemServicoType.class);
    }
}
