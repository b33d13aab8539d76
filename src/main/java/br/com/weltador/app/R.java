package br.com.weltador.app;

public final class R {

    public static final class anim {
        public static int slide_in_left = 2130772012;
        public static int slide_in_right = 2130772013;
        public static int slide_out_left = 2130772014;
        public static int slide_out_right = 2130772015;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int grey_400 = 2131034217;
        public static int ic_launcher_background = 2131034220;
        public static int laranja_escuro = 2131034221;
        public static int laranja_principal = 2131034222;
        public static int selector_categoria_texto = 2131034893;
        public static int verde_complementar = 2131034902;
        public static int verde_escuro = 2131034903;
        public static int vermelho_erro = 2131034904;
        public static int white = 2131034905;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_add = 2131165340;
        public static int ic_arrow_back = 2131165341;
        public static int ic_cart = 2131165349;
        public static int ic_check_circle = 2131165350;
        public static int ic_delete = 2131165353;
        public static int ic_launcher_background = 2131165355;
        public static int ic_launcher_foreground = 2131165356;
        public static int ic_logo_acaraje = 2131165357;
        public static int ic_logo_aquino = 2131165358;
        public static int ic_notification = 2131165366;
        public static int ic_person = 2131165367;
        public static int ic_phone = 2131165368;
        public static int ic_remove = 2131165369;
        public static int ic_store_off = 2131165371;
        public static int shape_status_badge = 2131165445;
        public static int shape_stepper_circle = 2131165446;
        public static int shape_stepper_line = 2131165447;

        private drawable() {
        }
    }

    public static final class id {
        public static int action_minha_conta = 2131230784;
        public static int appBarLayout = 2131230803;
        public static int btnAdicionar = 2131230823;
        public static int btnAumentar = 2131230824;
        public static int btnAumentarCarrinho = 2131230825;
        public static int btnCadastrar = 2131230826;
        public static int btnContinuar = 2131230827;
        public static int btnDefinirSenha = 2131230828;
        public static int btnDiminuir = 2131230829;
        public static int btnDiminuirCarrinho = 2131230830;
        public static int btnEditarDados = 2131230831;
        public static int btnEntrar = 2131230832;
        public static int btnFinalizarPedido = 2131230833;
        public static int btnIrParaCheckout = 2131230834;
        public static int btnPedirNovamente = 2131230835;
        public static int btnRemoverItem = 2131230836;
        public static int btnVerCarrinho = 2131230837;
        public static int btnVerDetalhes = 2131230838;
        public static int btnVoltar = 2131230839;
        public static int btnVoltarAoInicio = 2131230840;
        public static int cardAvisoLojaFechada = 2131230845;
        public static int cardCarrinho = 2131230846;
        public static int cardDadosCliente = 2131230847;
        public static int cardResumo = 2131230848;
        public static int contentScrollView = 2131230874;
        public static int etConfirmaSenha = 2131230929;
        public static int etEmail = 2131230930;
        public static int etEndereco = 2131230931;
        public static int etNome = 2131230932;
        public static int etNovaSenha = 2131230933;
        public static int etObservacao = 2131230934;
        public static int etSenha = 2131230935;
        public static int etTelefone = 2131230936;
        public static int etTroco = 2131230937;
        public static int fragment_container = 2131230955;
        public static int groupEditarDados = 2131230965;
        public static int iconEntrega = 2131230977;
        public static int iconPreparo = 2131230978;
        public static int iconRecebido = 2131230979;
        public static int ivIcon = 2131230994;
        public static int ivLogo = 2131230995;
        public static int ivProduto = 2131230996;
        public static int ivProdutoCarrinho = 2131230997;
        public static int ivSuccessIcon = 2131230998;
        public static int labelEntrega = 2131231001;
        public static int labelPreparo = 2131231002;
        public static int labelRecebido = 2131231003;
        public static int line1 = 2131231011;
        public static int line2 = 2131231012;
        public static int llItensContainer = 2131231017;
        public static int llQuantidade = 2131231018;
        public static int llQuantidadeCarrinho = 2131231019;
        public static int loadingOverlay = 2131231020;
        public static int main = 2131231022;
        public static int progressBar = 2131231135;
        public static int rbCartao = 2131231141;
        public static int rbDinheiro = 2131231142;
        public static int rbPix = 2131231143;
        public static int rgPagamento = 2131231149;
        public static int rvCategorias = 2131231157;
        public static int rvHistoricoPedidos = 2131231158;
        public static int rvItensCarrinho = 2131231159;
        public static int rvPedidosAtuais = 2131231160;
        public static int rvProdutos = 2131231161;
        public static int shimmer_view_container = 2131231187;
        public static int spinnerTaxaEntrega = 2131231203;
        public static int stepper = 2131231220;
        public static int tilConfirmaSenha = 2131231256;
        public static int tilEmail = 2131231257;
        public static int tilEndereco = 2131231258;
        public static int tilNome = 2131231259;
        public static int tilNovaSenha = 2131231260;
        public static int tilSenha = 2131231261;
        public static int tilTelefone = 2131231262;
        public static int tilTroco = 2131231263;
        public static int toolbar = 2131231269;
        public static int tvCarrinhoVazio = 2131231285;
        public static int tvDataPedido = 2131231286;
        public static int tvDescricaoProduto = 2131231287;
        public static int tvDescricaoProduto1 = 2131231288;
        public static int tvDescricaoProduto2 = 2131231289;
        public static int tvEnderecoCliente = 2131231290;
        public static int tvErro = 2131231291;
        public static int tvEsqueciSenha = 2131231292;
        public static int tvIdPedido = 2131231293;
        public static int tvItemNome = 2131231294;
        public static int tvItemPreco = 2131231295;
        public static int tvMensagemLojaFechada = 2131231296;
        public static int tvNenhumPedido = 2131231297;
        public static int tvNomeCategoria = 2131231298;
        public static int tvNomeCliente = 2131231299;
        public static int tvNomeProduto = 2131231300;
        public static int tvNomeProdutoCarrinho = 2131231301;
        public static int tvPrecoProduto = 2131231302;
        public static int tvQuantidade = 2131231303;
        public static int tvQuantidadeCarrinho = 2131231304;
        public static int tvStatusPedido = 2131231305;
        public static int tvSubtitle = 2131231306;
        public static int tvSubtotal = 2131231307;
        public static int tvSubtotalItem = 2131231308;
        public static int tvSuccessMessage = 2131231309;
        public static int tvSuccessTitle = 2131231310;
        public static int tvTaxaEntrega = 2131231311;
        public static int tvTelefoneCliente = 2131231312;
        public static int tvTitle = 2131231313;
        public static int tvTituloHistorico = 2131231314;
        public static int tvTituloPedidoAtual = 2131231315;
        public static int tvTituloPedidosAtuais = 2131231316;
        public static int tvTotal = 2131231317;
        public static int tvTotalItensCarrinho = 2131231318;
        public static int tvTotalPedido = 2131231319;
        public static int tvTotalValorCarrinho = 2131231320;
        public static int viewIndicador = 2131231327;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_auth = 2131427356;
        public static int activity_cart = 2131427357;
        public static int activity_checkout = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_meus_pedidos = 2131427360;
        public static int activity_meus_pedidos2 = 2131427361;
        public static int activity_order_success = 2131427362;
        public static int activity_order_success2 = 2131427363;
        public static int activity_splash = 2131427364;
        public static int dialog_order_details = 2131427381;
        public static int dialog_progress = 2131427382;
        public static int fragment_cadastro_completo = 2131427383;
        public static int fragment_criar_senha = 2131427384;
        public static int fragment_login_senha = 2131427385;
        public static int fragment_verificar_telefone = 2131427386;
        public static int include_signature_footer = 2131427389;
        public static int item_carrinho = 2131427390;
        public static int item_categoria = 2131427391;
        public static int item_detalhe_pedido = 2131427392;
        public static int item_historico_pedido = 2131427393;
        public static int item_pedido_atual = 2131427394;
        public static int item_produto = 2131427395;
        public static int item_produto_placeholder = 2131427396;

        private layout() {
        }
    }

    public static final class menu {
        public static int main_menu = 2131558400;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_foreground = 2131623937;
        public static int ic_launcher_round = 2131623938;

        private mipmap() {
        }
    }

    public static final class plurals {
        public static int numero_de_itens = 2131689473;

        private plurals() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int default_notification_channel_id = 2131820609;
        public static int formato_acompanhe_pedido = 2131820616;
        public static int formato_id_pedido = 2131820617;
        public static int gcm_defaultSenderId = 2131820618;
        public static int google_api_key = 2131820619;
        public static int google_app_id = 2131820620;
        public static int google_crash_reporting_api_key = 2131820621;
        public static int google_storage_bucket = 2131820622;
        public static int project_id = 2131820731;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_AcarajeDaIrmaEliane = 2131886603;
        public static int Theme_AcarajeDaIrmaEliane_NoActionBar = 2131886604;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;

        private xml() {
        }
    }

    private R() {
    }
}
