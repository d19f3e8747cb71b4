package com.prisatix.rangeseekbar;

public final class R {
	private R() {
	}

	public static final class attr {
		private attr() {
		};

		public static final int rb_gap = 2130903633;

		public static final int rb_max = 2130903634;

		public static final int rb_min = 2130903635;

		public static final int rb_progressBackground = 2130903636;

		public static final int rb_progressBackgroundHeight = 2130903637;

		public static final int rb_progressColor = 2130903638;

		public static final int rb_progressHeight = 2130903639;

		public static final int rb_seekToTouch = 2130903640;

		public static final int rb_shadowColor = 2130903641;

		public static final int rb_shadowOffsetX = 2130903642;

		public static final int rb_shadowOffsetY = 2130903643;

		public static final int rb_shadowRadius = 2130903644;

		public static final int rb_stepCount = 2130903645;

		public static final int rb_thumb = 2130903646;

	};

	public static final class drawable {
		private drawable() {
		};

		public static final int default_thumb = 2131165348;

	};

	public static final class styleable {
		private styleable() {
		};

		public static final int[] RangeSeekBar = new int[] {
				R.attr.rb_gap,
				R.attr.rb_max,
				R.attr.rb_min,
				R.attr.rb_progressBackground,
				R.attr.rb_progressBackgroundHeight,
				R.attr.rb_progressColor,
				R.attr.rb_progressHeight,
				R.attr.rb_seekToTouch,
				R.attr.rb_shadowColor,
				R.attr.rb_shadowOffsetX,
				R.attr.rb_shadowOffsetY,
				R.attr.rb_shadowRadius,
				R.attr.rb_stepCount,
				R.attr.rb_thumb,
				2130903682,
				2130903683,
				2130903684,
				2130903685,
				2130903686,
				2130903687,
				2130903688,
				2130903689,
				2130903690,
				2130903691,
				2130903692,
				2130903693,
				2130903694,
				2130903695,
				2130903696,
				2130903697,
				2130903698,
				2130903699 };

		public static final int RangeSeekBar_rb_gap = 0;

		public static final int RangeSeekBar_rb_max = 1;

		public static final int RangeSeekBar_rb_min = 2;

		public static final int RangeSeekBar_rb_progressBackground = 3;

		public static final int RangeSeekBar_rb_progressBackgroundHeight = 4;

		public static final int RangeSeekBar_rb_progressColor = 5;

		public static final int RangeSeekBar_rb_progressHeight = 6;

		public static final int RangeSeekBar_rb_seekToTouch = 7;

		public static final int RangeSeekBar_rb_shadowColor = 8;

		public static final int RangeSeekBar_rb_shadowOffsetX = 9;

		public static final int RangeSeekBar_rb_shadowOffsetY = 10;

		public static final int RangeSeekBar_rb_shadowRadius = 11;

		public static final int RangeSeekBar_rb_stepCount = 12;

		public static final int RangeSeekBar_rb_thumb = 13;

		public static final int RangeSeekBar_rsb_initialMaxThumbValue = 14;

		public static final int RangeSeekBar_rsb_initialMinThumbValue = 15;

		public static final int RangeSeekBar_rsb_max = 16;

		public static final int RangeSeekBar_rsb_maxThumbDrawable = 17;

		public static final int RangeSeekBar_rsb_maxThumbOffsetHorizontal = 18;

		public static final int RangeSeekBar_rsb_maxThumbOffsetVertical = 19;

		public static final int RangeSeekBar_rsb_minRange = 20;

		public static final int RangeSeekBar_rsb_minThumbDrawable = 21;

		public static final int RangeSeekBar_rsb_minThumbOffsetHorizontal = 22;

		public static final int RangeSeekBar_rsb_minThumbOffsetVertical = 23;

		public static final int RangeSeekBar_rsb_sidePadding = 24;

		public static final int RangeSeekBar_rsb_touchRadius = 25;

		public static final int RangeSeekBar_rsb_trackColor = 26;

		public static final int RangeSeekBar_rsb_trackRoundedCaps = 27;

		public static final int RangeSeekBar_rsb_trackSelectedColor = 28;

		public static final int RangeSeekBar_rsb_trackSelectedRoundedCaps = 29;

		public static final int RangeSeekBar_rsb_trackSelectedThickness = 30;

		public static final int RangeSeekBar_rsb_trackThickness = 31;

	};
}
