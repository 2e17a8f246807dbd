<html><head><title>Shops and establishments</title></head>
<body>
<h1>Shops and establishments</h1>
</body>
</html>
