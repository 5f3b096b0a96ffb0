// Stand-in for the br.com.pelveria framework, which can't be had: base of report controllers: report parameters.
package br.com.pelveria.core.report;

import java.io.Serializable;
import java.util.*;

public abstract class ReportBase implements Serializable {
    private final Map<String, Object> params = new HashMap<>();
    public void addParam(String name, Object value) { params.put(name, value); }
    public Map<String, Object> getParams() { return params; }
}
