package com.nightonke.boommenu;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.shape.PrimaryShapeView;
import app.shape.SecondaryShapeView;
import app.shape.ShapeView;

import java.util.ArrayList;
import java.util.List;

import lib.ui.menu.button.BoomButton;
import lib.ui.menu.button.BoomButtonBuilder;

/**
 * Boom-menu stand-in (the boom menu library is not served; no boom animation): its face is a body
 * with one bar per item; a tap shows one button per item over the screen, and a tap on one hides
 * them and calls that item's listener with its index.
 */
public class BoomMenuButton extends FrameLayout {
    private final List<BoomButtonBuilder> builders = new ArrayList<>();
    private final PrimaryShapeView body;
    private final List<SecondaryShapeView> bars = new ArrayList<>();
    private LinearLayout menu;

    public BoomMenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        body = new PrimaryShapeView(context);
        addPiece(body);
        body.setColorRes(android.R.color.darker_gray);
        setOnClickListener(v -> show());
    }

    /** Adds an item. */
    public void addBuilder(BoomButtonBuilder builder) {
        builders.add(builder);
        SecondaryShapeView bar = new SecondaryShapeView(getContext());
        addPiece(bar);
        bar.setColor(Color.WHITE);
        bars.add(bar);
        placePieces(getWidth(), getHeight());
    }

    private void addPiece(ShapeView piece) {
        piece.setBackground(new GradientDrawable());
        addView(piece, new LayoutParams(0, 0));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // After this layout pass, so that the pieces' new bounds take effect in the next one.
        post(() -> placePieces(w, h));
    }

    /** The body fills the button; the bars stand one above another, each half as wide. */
    private void placePieces(float w, float h) {
        body.applyBounds(new RectF(0, 0, w, h));
        float step = h / (2 * bars.size() + 1);
        for (int i = 0; i < bars.size(); i++) {
            bars.get(i).applyBounds(new RectF(w / 4, step * (2 * i + 1), w / 2, step));
        }
    }

    private void show() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        menu = new LinearLayout(getContext());
        menu.setOrientation(LinearLayout.VERTICAL);
        menu.setBackgroundColor(0xCC000000);
        menu.setOnClickListener(v -> hide());
        for (int i = 0; i < builders.size(); i++) {
            BoomButtonBuilder builder = builders.get(i);
            BoomButton button = builder.show(getContext());
            int index = i;
            button.setOnClickListener(v -> {
                hide();
                builder.listener.accept(index);
            });
            menu.addView(button, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        content.addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    private void hide() {
        ((ViewGroup) menu.getParent()).removeView(menu);
        menu = null;
        for (BoomButtonBuilder builder : builders) {
            builder.hide();
        }
    }
}
