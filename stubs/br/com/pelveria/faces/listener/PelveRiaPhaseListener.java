// Stand-in for the br.com.pelveria framework, which can't be had: fires restore-view phase events through CDI.
package br.com.pelveria.faces.listener;

import br.com.pelveria.core.annotation.*;
import jakarta.enterprise.inject.spi.CDI;
import jakarta.enterprise.util.AnnotationLiteral;
import jakarta.faces.event.*;
import java.lang.annotation.Annotation;

public class PelveRiaPhaseListener implements PhaseListener {
    private static final Annotation AFTER = new AnnotationLiteral<PelveRiaJsfEventAfter>() { };
    private static final Annotation RESTORE_VIEW = new AnnotationLiteral<PelveRiaJsfEventRestoreView>() { };

    @Override
    public void afterPhase(PhaseEvent event) { CDI.current().getBeanManager().getEvent().select(AFTER, RESTORE_VIEW).fire(event); }

    @Override
    public PhaseId getPhaseId() { return PhaseId.RESTORE_VIEW; }
}
