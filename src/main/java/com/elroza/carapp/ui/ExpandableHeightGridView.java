/*
 * A GridView that, while its expanded flag is set, measures itself to the full height of all its
 * rows instead of the height it was offered. The flag is read only during measurement, so a change
 * from setExpanded shows at the next layout pass.
 */
package com.elroza.carapp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{
	boolean expanded = false;

	public ExpandableHeightGridView(Context context)
	{
		super(context);
	}

	public ExpandableHeightGridView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ExpandableHeightGridView(Context context, AttributeSet attrs,
			int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public boolean isExpanded()
	{
		return expanded;
	}

	@Override
	public void onMeasure(final int widthMeasureSpec,
			final int heightMeasureSpec)
	{
		if (isExpanded())
		{
			// Calculate entire height by providing a very large height hint.
			// View.MEASURED_SIZE_MASK represents the largest height possible.
			final int expandSpec = MeasureSpec.makeMeasureSpec(
					View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
			// AT_MOST with the largest representable size lets the grid measure as tall as its
			// content needs.
			super.onMeasure(widthMeasureSpec, expandSpec);

			final ViewGroup.LayoutParams layoutParams = getLayoutParams();
			// Writing the measured height into the layout params keeps later layout passes at the
			// full height. This step needs the view to already have layout params from its parent.
			layoutParams.height = getMeasuredHeight();
		}
		else
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void setExpanded(final boolean expanded)
	{
		this.expanded = expanded;
	}
}
