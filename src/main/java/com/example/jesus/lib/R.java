package com.example.jesus.lib;

public final class R
{

  private R()
    {
    }

  public final static class attr
    {

      private attr()
        {
        }

      public static final int end_angle = 2130903326;
      public static final int init_position = 2130903410;
      public static final int max = 2130903547;
      public static final int pointer_color = 2130903588;
      public static final int pointer_halo_color = 2130903589;
      public static final int pointer_size = 2130903590;
      public static final int show_text = 2130903647;
      public static final int start_angle = 2130903666;
      public static final int text_color = 2130903773;
      public static final int text_size = 2130903774;
      public static final int wheel_active_color = 2130903811;
      public static final int wheel_size = 2130903812;
      public static final int wheel_unactive_color = 2130903813;
    }

  public final static class string
    {

      private string()
        {
        }

      public static final int app_name = 2131689500;
    }

  public final static class styleable
    {

      private styleable()
        {
        }

      public static final int[] HoloCircleSeekBar =
        {
          2130903326, 2130903410, 2130903547, 2130903588, 2130903589, 2130903590, 2130903647, 2130903666, 2130903773, 2130903774, 2130903811, 2130903812, 2130903813
        };
      public static final int HoloCircleSeekBar_end_angle = 0;
      public static final int HoloCircleSeekBar_init_position = 1;
      public static final int HoloCircleSeekBar_max = 2;
      public static final int HoloCircleSeekBar_pointer_color = 3;
      public static final int HoloCircleSeekBar_pointer_halo_color = 4;
      public static final int HoloCircleSeekBar_pointer_size = 5;
      public static final int HoloCircleSeekBar_show_text = 6;
      public static final int HoloCircleSeekBar_start_angle = 7;
      public static final int HoloCircleSeekBar_text_color = 8;
      public static final int HoloCircleSeekBar_text_size = 9;
      public static final int HoloCircleSeekBar_wheel_active_color = 10;
      public static final int HoloCircleSeekBar_wheel_size = 11;
      public static final int HoloCircleSeekBar_wheel_unactive_color = 12;
    }
}
