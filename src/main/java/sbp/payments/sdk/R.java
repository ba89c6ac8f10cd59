package sbp.payments.sdk;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int sbp_background = 0x7f0602f3;

    public static final int sbp_black = 0x7f0602f4;

    public static final int sbp_dialog_background = 0x7f0602f5;

    public static final int sbp_frame = 0x7f0602f6;

    public static final int sbp_hint = 0x7f0602f7;
  }

  public static final class dimen {
    private dimen() {}

    public static final int sbp_corner_radius = 0x7f07030f;

    public static final int sbp_dialog_corner_radius = 0x7f070310;

    public static final int sbp_logo_radius = 0x7f070311;

    public static final int sbp_logo_size = 0x7f070312;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_sbp_arrow_down = 0x7f0800d4;

    public static final int img_sbp_logo = 0x7f0800d6;

    public static final int sbp_dialog_background = 0x7f080121;

    public static final int sbp_item_background = 0x7f080122;

    public static final int sbp_search_background = 0x7f080123;
  }

  public static final class font {
    private font() {}

    public static final int roboto_regular = 0x7f090000;
  }

  public static final class id {
    private id() {}

    public static final int bankName = 0x7f0a0062;

    public static final int banks = 0x7f0a0063;

    public static final int buttonClose = 0x7f0a0075;

    public static final int fragment = 0x7f0a00e5;

    public static final int logo = 0x7f0a011c;

    public static final int no_banks = 0x7f0a0169;

    public static final int progressBar = 0x7f0a0186;

    public static final int search = 0x7f0a01ac;

    public static final int title = 0x7f0a02db;
  }

  public static final class layout {
    private layout() {}

    public static final int dialog_bank_list = 0x7f0d0033;

    public static final int fragment_bank_list = 0x7f0d0037;

    public static final int item_bank = 0x7f0d003b;
  }

  public static final class string {
    private string() {}

    public static final int sbp_cb_button_down = 0x7f1300e4;

    public static final int sbp_cd_logo = 0x7f1300e5;

    public static final int sbp_dialog_title = 0x7f1300e6;

    public static final int sbp_error_title = 0x7f1300e7;

    public static final int sbp_no_banks = 0x7f1300e8;

    public static final int sbp_not_resolved = 0x7f1300e9;

    public static final int sbp_qr_dialog_title = 0x7f1300ea;

    public static final int sbp_search_hint = 0x7f1300eb;

    public static final int sbp_sub_dialog_title = 0x7f1300ec;
  }

  public static final class style {
    private style() {}

    public static final int Sbp_BottomSheet = 0x7f140154;

    public static final int Sbp_TextAppearance_Bank = 0x7f140155;

    public static final int Sbp_TextAppearance_NoBanks = 0x7f140156;

    public static final int Sbp_TextAppearance_Search = 0x7f140157;

    public static final int Sbp_TextAppearance_Title = 0x7f140158;

    public static final int ShapeAppearance_App_LargeComponent = 0x7f140159;

    public static final int ThemeOverlay_Sbp_BottomSheetDialog = 0x7f14033f;
  }
}
