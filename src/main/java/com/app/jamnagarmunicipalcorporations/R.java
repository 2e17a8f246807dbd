package com.app.jamnagarmunicipalcorporations;

public final class R {
    private R() {
        // No instances
    }

    public static final class array {
        private array() {
            // No instances
        }

        public static final int city_array_birthregistration = 2130903040;
        public static final int city_array_brts = 2130903041;
        public static final int city_array_citizenfacility = 2130903042;
        public static final int city_array_civiccenter = 2130903043;
        public static final int city_array_communityhalls = 2130903044;
        public static final int city_array_complaintstatus = 2130903045;
        public static final int city_array_deathregistration = 2130903046;
        public static final int city_array_firebrigade = 2130903047;
        public static final int city_array_healthcenters = 2130903048;
        public static final int city_array_housingboard = 2130903049;
        public static final int city_array_professionaltax = 2130903050;
        public static final int city_array_propertytax = 2130903051;
        public static final int city_array_smsservices = 2130903052;
        public static final int city_array_swimmingpool = 2130903053;
        public static final int city_array_watercharge = 2130903054;
        public static final int city_array_wordoffice = 2130903055;
        public static final int city_arrays = 2130903056;
    }

    public static final class color {
        private color() {
            // No instances
        }

        public static final int DarkGreen = 2131099648;
        public static final int DarkOliveGreen = 2131099649;
        public static final int DarkSeaGreen = 2131099650;
        public static final int DimGray = 2131099651;
        public static final int ForestGreen = 2131099652;
        public static final int black = 2131099686;
        public static final int blue = 2131099687;
        public static final int blueselector = 2131099688;
        public static final int combocolor = 2131099701;
        public static final int gray = 2131099748;
        public static final int green = 2131099749;
        public static final int header = 2131099750;
        public static final int lightGray = 2131099753;
        public static final int lightGrays = 2131099754;
        public static final int lightGreen = 2131099755;
        public static final int navy = 2131100379;
        public static final int orange = 2131100382;
        public static final int pink = 2131100383;
        public static final int red = 2131100392;
        public static final int white = 2131100407;
    }

    public static final class dimen {
        private dimen() {
            // No instances
        }

        public static final int activity_horizontal_margin = 2131165925;
        public static final int activity_vertical_margin = 2131165926;
    }

    public static final class drawable {
        private drawable() {
            // No instances
        }

        public static final int back = 2131230842;
        public static final int birthreg = 2131230843;
        public static final int brts = 2131230844;
        public static final int citizenfacility = 2131230853;
        public static final int civiccenter = 2131230854;
        public static final int community = 2131230855;
        public static final int complaint = 2131230856;
        public static final int deathreg = 2131230857;
        public static final int enagar = 2131230863;
        public static final int exit = 2131230864;
        public static final int firebriged = 2131230865;
        public static final int five = 2131230866;
        public static final int healthcenter = 2131230867;
        public static final int home = 2131230868;
        public static final int housingboard = 2131230869;
        public static final int ic = 2131230870;
        public static final int ic_launcher = 2131230875;
        public static final int ic_launcher_background = 2131230876;
        public static final int ic_launcher_foreground = 2131230877;
        public static final int icon = 2131230886;
        public static final int professional = 2131230958;
        public static final int progressbar = 2131230959;
        public static final int property = 2131230960;
        public static final int sms = 2131230961;
        public static final int swimming = 2131230962;
        public static final int wardoffice = 2131230966;
        public static final int water = 2131230967;
    }

    public static final class id {
        private id() {
            // No instances
        }

        public static final int action_settings = 2131296323;
        public static final int actionbar = 2131296325;
        public static final int grid_item_image = 2131296465;
        public static final int grid_item_label = 2131296466;
        public static final int home_root = 2131296474;
        public static final int home_webview = 2131296475;
        public static final int ic_logo = 2131296478;
        public static final int label = 2131296495;
        public static final int textView1 = 2131296713;
    }

    public static final class layout {
        private layout() {
            // No instances
        }

        public static final int actionbar = 2131492892;
        public static final int activity_main = 2131492893;
        public static final int activity_main1 = 2131492894;
        public static final int mobile = 2131492931;
    }

    public static final class menu {
        private menu() {
            // No instances
        }

        public static final int main = 2131623936;
    }

    public static final class mipmap {
        private mipmap() {
            // No instances
        }

        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {
            // No instances
        }

        public static final int Birth_Registration_Details = 2131820544;
        public static final int Citizen_Facilities = 2131820545;
        public static final int Community_Halls = 2131820546;
        public static final int Complaint_Status_Check = 2131820547;
        public static final int Death_Registration_Details = 2131820548;
        public static final int Fire_Brigade = 2131820549;
        public static final int Health_Centers = 2131820550;
        public static final int List_of_Civic_Center = 2131820551;
        public static final int Professional_Tax = 2131820552;
        public static final int Property_Tax = 2131820553;
        public static final int SMS = 2131820554;
        public static final int Swimming_Pool = 2131820555;
        public static final int Water_Charges = 2131820556;
        public static final int Word_Office = 2131820557;
        public static final int action_settings = 2131820585;
        public static final int app_name = 2131820587;
        public static final int brts = 2131820595;
        public static final int city_prompt = 2131820599;
        public static final int hello_world = 2131820606;
        public static final int housing_board_status = 2131820608;
        public static final int menu_settings = 2131820648;
    }

    public static final class style {
        private style() {
            // No instances
        }

        public static final int ActionBar = 2131886080;
        public static final int ActionBar_TitleTextStyle = 2131886081;
        public static final int AppBaseTheme = 2131886091;
        public static final int AppTheme = 2131886092;
        public static final int MenuTextStyle = 2131886388;
        public static final int Theme_JamnagarMunicipalCorporations = 2131886627;
        public static final int dashboardButton = 2131887187;
    }

    public static final class xml {
        private xml() {
            // No instances
        }

        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
    }
}
