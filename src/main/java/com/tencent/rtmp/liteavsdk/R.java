package com.tencent.rtmp.liteavsdk;

public final class R {

    private R() {
    }

    public static final class attr {

        private attr() {
        }

        public static final int ad_marker_color          = 2130968620;
        public static final int ad_marker_width          = 2130968621;
        public static final int bar_height               = 2130968781;
        public static final int buffered_color           = 2130968980;
        public static final int controller_layout_id     = 2130969111;
        public static final int default_artwork          = 2130969184;
        public static final int fastforward_increment    = 2130969338;
        public static final int hide_on_touch            = 2130969393;
        public static final int played_color             = 2130969745;
        public static final int player_layout_id         = 2130969747;
        public static final int resize_mode              = 2130969837;
        public static final int rewind_increment         = 2130969839;
        public static final int scrubber_color           = 2130969906;
        public static final int scrubber_disabled_size   = 2130969907;
        public static final int scrubber_dragged_size    = 2130969908;
        public static final int scrubber_enabled_size    = 2130969910;
        public static final int show_timeout             = 2130969950;
        public static final int surface_type             = 2130970081;
        public static final int touch_target_height      = 2130970242;
        public static final int unplayed_color           = 2130970275;
        public static final int use_artwork              = 2130970278;
        public static final int use_controller           = 2130970279;
    }

    public static final class color {

        private color() {
        }

        public static final int exo_edit_mode_background_color = 2131100091;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int exo_media_button_height = 2131165853;
        public static final int exo_media_button_width  = 2131165854;
    }

    public static final class drawable {

        private drawable() {
        }

        public static final int exo_controls_fastforward = 2131231509;
        public static final int exo_controls_next        = 2131231512;
        public static final int exo_controls_pause       = 2131231513;
        public static final int exo_controls_play        = 2131231514;
        public static final int exo_controls_previous    = 2131231515;
        public static final int exo_controls_rewind      = 2131231519;
        public static final int exo_edit_mode_logo       = 2131231521;
    }

    public static final class id {

        private id() {
        }

        public static final int exo_artwork                = 2131296881;

        public static final int exo_content_frame          = 2131296883;

        public static final int exo_controller_placeholder = 2131296885;

        public static final int exo_duration               = 2131296886;

        public static final int exo_ffwd                   = 2131296888;

        public static final int exo_next                   = 2131296889;

        public static final int exo_overlay                = 2131296890;

        public static final int exo_pause                  = 2131296891;

        public static final int exo_play                   = 2131296892;

        public static final int exo_position               = 2131296893;

        public static final int exo_prev                   = 2131296894;

        public static final int exo_progress               = 2131296895;

        public static final int exo_rew                    = 2131296898;

        public static final int exo_shutter                = 2131296900;

        public static final int exo_subtitles              = 2131296901;

        public static final int fill                       = 2131296915;

        public static final int fit                        = 2131296927;

        public static final int fixed_height               = 2131296939;

        public static final int fixed_width                = 2131296940;

        public static final int none                       = 2131297634;

        public static final int surface_view               = 2131298168;

        public static final int texture_view               = 2131298231;
    }

    public static final class layout {

        private layout() {
        }

        public static final int exo_playback_control_view = 2131493242;
        public static final int exo_simple_player_view    = 2131493245;
    }

    public static final class string {

        private string() {
        }

        public static final int N_A                                        = 2131820613;

        public static final int TrackType_audio                            = 2131820650;

        public static final int TrackType_metadata                         = 2131820651;

        public static final int TrackType_subtitle                         = 2131820652;

        public static final int TrackType_timedtext                        = 2131820653;

        public static final int TrackType_unknown                          = 2131820654;

        public static final int TrackType_video                            = 2131820655;

        public static final int VideoView_ar_16_9_fit_parent               = 2131820665;

        public static final int VideoView_ar_4_3_fit_parent                = 2131820666;

        public static final int VideoView_ar_aspect_fill_parent            = 2131820667;

        public static final int VideoView_ar_aspect_fit_parent             = 2131820668;

        public static final int VideoView_ar_aspect_wrap_content           = 2131820669;

        public static final int VideoView_ar_match_parent                  = 2131820670;

        public static final int VideoView_error_button                     = 2131820671;

        public static final int VideoView_error_text_invalid_progressive_playback = 2131820672;
        public static final int VideoView_error_text_unknown               = 2131820673;
        public static final int VideoView_player_AndroidMediaPlayer        = 2131820674;
        public static final int VideoView_player_IjkExoMediaPlayer         = 2131820675;
        public static final int VideoView_player_IjkMediaPlayer            = 2131820676;
        public static final int VideoView_player_none                      = 2131820677;
        public static final int VideoView_render_none                      = 2131820678;
        public static final int VideoView_render_surface_view              = 2131820679;
        public static final int VideoView_render_texture_view              = 2131820680;
        public static final int a_cache                                    = 2131820686;
        public static final int app_name                                   = 2131820754;
        public static final int bit_rate                                   = 2131820866;
        public static final int close                                      = 2131820914;
        public static final int exit                                       = 2131821006;
        public static final int exo_controls_fastforward_description       = 2131821009;
        public static final int exo_controls_next_description              = 2131821011;
        public static final int exo_controls_pause_description             = 2131821012;
        public static final int exo_controls_play_description              = 2131821013;
        public static final int exo_controls_previous_description          = 2131821014;
        public static final int exo_controls_rewind_description            = 2131821018;
        public static final int exo_controls_stop_description              = 2131821020;
        public static final int fps                                        = 2131821067;
        public static final int ijkplayer_dummy                            = 2131821097;
        public static final int load_cost                                  = 2131821134;
        public static final int media_information                          = 2131821144;
        public static final int mi__selected_audio_track                   = 2131821146;
        public static final int mi__selected_subtitle_track                = 2131821147;
        public static final int mi__selected_video_track                   = 2131821148;
        public static final int mi_bit_rate                                = 2131821149;
        public static final int mi_channels                                = 2131821150;
        public static final int mi_codec                                   = 2131821151;
        public static final int mi_frame_rate                              = 2131821152;
        public static final int mi_language                                = 2131821153;
        public static final int mi_length                                  = 2131821154;
        public static final int mi_media                                   = 2131821155;
        public static final int mi_pixel_format                            = 2131821156;
        public static final int mi_player                                  = 2131821157;
        public static final int mi_profile_level                           = 2131821158;
        public static final int mi_resolution                              = 2131821159;
        public static final int mi_sample_rate                             = 2131821160;
        public static final int mi_stream_fmt1                             = 2131821161;
        public static final int mi_type                                    = 2131821162;
        public static final int recent                                     = 2131821438;
        public static final int sample                                     = 2131821468;
        public static final int seek_cost                                  = 2131821480;
        public static final int seek_load_cost                             = 2131821481;
        public static final int settings                                   = 2131821518;
        public static final int show_info                                  = 2131821521;
        public static final int tcp_speed                                  = 2131821544;
        public static final int toggle_player                              = 2131821616;
        public static final int toggle_ratio                               = 2131821617;
        public static final int toggle_render                              = 2131821618;
        public static final int tracks                                     = 2131821621;
        public static final int v_cache                                    = 2131821926;
        public static final int vdec                                       = 2131821927;
    }

    public static final class style {

        private style() {
        }

        public static final int ExoMediaButton         = 2131886350;

        public static final int ExoMediaButton_FastForward = 2131886351;

        public static final int ExoMediaButton_Next    = 2131886352;

        public static final int ExoMediaButton_Pause   = 2131886353;

        public static final int ExoMediaButton_Play    = 2131886354;

        public static final int ExoMediaButton_Previous = 2131886355;

        public static final int ExoMediaButton_Rewind  = 2131886356;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int              AspectRatioFrameLayout_resize_mode        = 0;
        public static final int[]            AspectRatioFrameLayout                    = {2130969837};
        public static final int              DefaultTimeBar_ad_marker_color            = 0;
        public static final int              DefaultTimeBar_ad_marker_width            = 1;
        public static final int              DefaultTimeBar_bar_height                 = 2;
        public static final int              DefaultTimeBar_buffered_color             = 3;
        public static final int              DefaultTimeBar_played_ad_marker_color     = 4;
        public static final int              DefaultTimeBar_played_color               = 5;
        public static final int              DefaultTimeBar_scrubber_color             = 6;
        public static final int              DefaultTimeBar_scrubber_disabled_size     = 7;
        public static final int              DefaultTimeBar_scrubber_dragged_size      = 8;
        public static final int              DefaultTimeBar_scrubber_drawable          = 9;
        public static final int              DefaultTimeBar_scrubber_enabled_size      = 10;
        public static final int              DefaultTimeBar_touch_target_height        = 11;
        public static final int              DefaultTimeBar_unplayed_color             = 12;
        public static final int[]            DefaultTimeBar                            = {2130968620,
                2130968621, 2130968781, 2130968980, 2130969744, 2130969745, 2130969906, 2130969907, 2130969908, 2130969909,
                2130969910, 2130970242, 2130970275};

    }
}
