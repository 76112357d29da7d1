/*
 * Connects WeightFragment's annotated fields and click handler to views under a source view. Each
 * field view is found by id and cast to its type. The two unit labels and the next button also get
 * a debouncing listener that calls target.onClick with the clicked view. Those three views are
 * kept so unbind can detach their listeners. The next button has no field of its own, only the
 * click binding. unbind clears the fields and listeners and rejects a second call.
 */
package com.brirolor.fitpray.function.login.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolor.fitpray.R;
import com.brirolor.fitpray.view.RulerWheel;

public class WeightFragment_ViewBinding implements Unbinder
{
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private WeightFragment target;

    private View view7f090947;

    private View view7f090946;

    /**
     * Holds the next button only so its listener can be removed.
     */
    private View view7f090596;

    public WeightFragment_ViewBinding(final WeightFragment target, View source)
    {
        this.target = target;

        View view;
        target.backTv = Utils.findRequiredViewAsType(source, R.id.back_tv, "field 'backTv'", TextView.class);
        target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'weightTv'", TextView.class);
        target.weightUnitTv = Utils.findRequiredViewAsType(source, R.id.weight_unit_tv, "field 'weightUnitTv'", TextView.class);
        // Found untyped first because the view serves both as a field and as a click source, and
        // is cast afterwards.
        view = Utils.findRequiredView(source, R.id.unit_lb_tv, "field 'unitLBTv' and method 'onClick'");
        target.unitLBTv = Utils.castView(view, R.id.unit_lb_tv, "field 'unitLBTv'", TextView.class);
        view7f090947 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.unit_kg_tv, "field 'unitKGTv' and method 'onClick'");
        target.unitKGTv = Utils.castView(view, R.id.unit_kg_tv, "field 'unitKGTv'", TextView.class);
        view7f090946 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
        target.selectWeightRulerView = Utils.findRequiredViewAsType(source, R.id.select_weight_ruler_view, "field 'selectWeightRulerView'", RulerWheel.class);
        // Only the listener is bound here, so the fragment has no next-button field to fill.
        view = Utils.findRequiredView(source, R.id.next_btn, "method 'onClick'");
        view7f090596 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        WeightFragment target = this.target;
        // A second unbind throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.weightTv = null;
        target.weightUnitTv = null;
        target.unitLBTv = null;
        target.unitKGTv = null;
        target.selectWeightRulerView = null;

        // Detaching the listeners drops their hold on the target from the retained views.
        view7f090947.setOnClickListener(null);
        view7f090947 = null;
        view7f090946.setOnClickListener(null);
        view7f090946 = null;
        view7f090596.setOnClickListener(null);
        view7f090596 = null;
    }
}
